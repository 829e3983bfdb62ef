// Stand-in for AndroidX lifecycle-runtime: LifecycleRegistry keeps a state and tells its observers each event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Observers are told the events that bring them up to the current state as they are added. */
public class LifecycleRegistry extends Lifecycle {
    /**
     * The owner is held strongly here, while AndroidX keeps it in a WeakReference.
     */
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final Map<LifecycleObserver, ObserverEntry> observers = new LinkedHashMap<>();

    private static final class ObserverEntry {
        State state;
        final LifecycleEventObserver observer;

        ObserverEntry(LifecycleObserver o, State s) {
            observer = Lifecycling.lifecycleEventObserver(o);
            state = s;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        ObserverEntry e = new ObserverEntry(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, e);
        sync(e);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * The thread is not checked here, while AndroidX throws IllegalStateException when this is
     * called off the main thread.
     */
    public void setCurrentState(State next) {
        if (state == next) return;
        state = next;
        // Observers move in insertion order in both directions, while AndroidX moves them down
        // newest first.
        for (ObserverEntry e : new ArrayList<>(observers.values())) {
            if (observers.containsValue(e)) sync(e);
        }
        if (state == State.DESTROYED) observers.clear();
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    private void sync(ObserverEntry e) {
        while (e.state != state) {
            Event ev = e.state.compareTo(state) < 0 ? Event.upFrom(e.state) : Event.downFrom(e.state);
            if (ev == null) break;
            e.state = ev.getTargetState();
            e.observer.onStateChanged(owner, ev);
        }
    }
}
