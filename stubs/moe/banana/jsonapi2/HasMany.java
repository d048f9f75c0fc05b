// Stands in for moshi-jsonapi (the JSON:API library for Moshi); this project's own small replacement.
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A to-many relationship: the types and ids of the related resources, looked up in a document.
 */
public class HasMany<T extends Resource> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ArrayList<ResourceIdentifier> linkage = new ArrayList<>();

    public HasMany(ResourceIdentifier... identifiers) {
        Collections.addAll(linkage, identifiers);
    }

    public void add(String type, String id) {
        linkage.add(new ResourceIdentifier(type, id));
    }

    public List<ResourceIdentifier> getIdentifiers() {
        return Collections.unmodifiableList(linkage);
    }

    public int size() {
        return linkage.size();
    }

    /**
     * The related resources in linkage order; those the document does not hold are left out. An
     * empty list when the document is null.
     */
    @SuppressWarnings("unchecked")
    public List<T> get(Document document) {
        List<T> result = new ArrayList<>();
        if (document == null) return result;
        for (ResourceIdentifier identifier : linkage) {
            Resource resource = document.find(identifier.getType(), identifier.getId());
            if (resource != null) result.add((T) resource);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof HasMany && linkage.equals(((HasMany<?>) o).linkage));
    }

    @Override
    public int hashCode() {
        return linkage.hashCode();
    }

    @Override
    public String toString() {
        return "HasMany" + linkage;
    }
}
