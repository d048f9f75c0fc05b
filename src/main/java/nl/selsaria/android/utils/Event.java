package nl.selsaria.android.utils;

/**
 * Wraps a value posted through LiveData so that it is acted on once: getEventIfNotHandled returns
 * the value the first time and null after that.
 */
public class Event<T> {
    private final T content;
    private boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * A null content also returns null on the first read, so callers cannot tell that apart from
     * an event already handled.
     */
    public T getEventIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
