// Stands in for moshi-jsonapi (the JSON:API library for Moshi); this project's own small replacement.
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.Objects;

/**
 * A to-one relationship: the type and id of the related resource, looked up in a document.
 */
public class HasOne<T extends Resource> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String type;
    private final String id;

    public HasOne(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public HasOne(Resource resource) {
        this(resource.getType(), resource.getId());
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /**
     * The related resource from the document's data or included, or null when the document is null
     * or does not hold it.
     */
    @SuppressWarnings("unchecked")
    public T get(Document document) {
        return document == null ? null : (T) document.find(type, id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HasOne)) return false;
        HasOne<?> other = (HasOne<?>) o;
        return Objects.equals(type, other.type) && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }

    @Override
    public String toString() {
        return "HasOne{" + type + ":" + id + "}";
    }
}
