/*
 * Pairs a metric reader with its collector under an id from a shared counter, and equality and
 * hashing use that id alone.
 */
package metrics.reader;

import util.StringFormatter;

import collector.MetricCollector;

import io.opentelemetry.sdk.metrics.export.MetricReader;

import java.util.concurrent.atomic.AtomicInteger;

/** Tracks a reader & its associated collector. */
public final class RegisteredReader {
  /**
   * Starts at 1 but is incremented before use, so the first reader gets id 2 and the next gets 3.
   */
  public static final AtomicInteger nextId = new AtomicInteger(1);

  public final int id;
  public final MetricReader reader;
  public final MetricCollector collector;

  /**
   * volatile so a value written on one thread is seen by reads on another.
   */
  public volatile long lastCollected;

  public RegisteredReader(MetricReader reader, MetricCollector collector) {
    this.id = nextId.incrementAndGet();
    this.reader = reader;
    this.collector = collector;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RegisteredReader)) {
      return false;
    }
    RegisteredReader that = (RegisteredReader) o;
    return id == that.id;
  }

  @Override
  public int hashCode() {
    return id;
  }

  @Override
  public String toString() {
    return StringFormatter.appendToString(new StringBuilder("RegisteredReader{"), id, "}");
  }
}
