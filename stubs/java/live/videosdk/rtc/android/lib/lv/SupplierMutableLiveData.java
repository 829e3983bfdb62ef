// Stand-in for the SDK's SupplierMutableLiveData: one store value, made by a supplier and changed
// in place by invokers.
package live.videosdk.rtc.android.lib.lv;

import java.util.function.Supplier;

public class SupplierMutableLiveData<T> {
  public interface Invoker<T> {
    void invokeAction(T value);
  }

  private final T value;

  public SupplierMutableLiveData(Supplier<T> supplier) { value = supplier.get(); }

  public T getValue() { return value; }

  /** Runs the invoker on the value, on the calling thread. */
  public void postValue(Invoker<T> invoker) {
    synchronized (value) {
      invoker.invokeAction(value);
    }
  }
}
