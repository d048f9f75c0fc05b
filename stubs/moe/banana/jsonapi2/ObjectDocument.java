// Stands in for moshi-jsonapi (the JSON:API library for Moshi); this project's own small replacement.
package moe.banana.jsonapi2;

import java.util.Collections;
import java.util.List;

/**
 * A document whose primary data is one resource (or null).
 */
public class ObjectDocument<T extends Resource> extends Document {
    private T data;

    public ObjectDocument() {
    }

    public ObjectDocument(T data) {
        set(data);
    }

    /** The primary resource, or null. */
    public T get() {
        return data;
    }

    /**
     * The primary resource as a narrower type, for Kotlin callers that name it:
     * {@code document.get<User>()}. Kotlin picks {@link #get()} when no type is named; nothing is
     * passed for {@code none}.
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <R extends T> R get(R... none) {
        return (R) data;
    }

    public void set(T data) {
        if (data != null) data.setDocument(this);
        this.data = data;
    }

    @Override
    List<? extends Resource> dataResources() {
        return data == null ? Collections.<Resource>emptyList() : Collections.singletonList(data);
    }
}
