// Stands in for moshi-jsonapi (the JSON:API library for Moshi); this project's own small replacement.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A JSON:API document: primary data (see {@link ObjectDocument} and {@link ArrayDocument}) plus the
 * included resources. Relationships of its resources are resolved against both.
 */
public abstract class Document {
    private final List<Resource> included = new ArrayList<>();

    /** The primary data resources, in order. */
    abstract List<? extends Resource> dataResources();

    public List<Resource> getIncluded() {
        return Collections.unmodifiableList(included);
    }

    /** Adds a resource to included and links it to this document. */
    public void addInclude(Resource resource) {
        resource.setDocument(this);
        included.add(resource);
    }

    /** The resource with this type and id from the data, else from included; null if absent. */
    public Resource find(String type, String id) {
        for (Resource resource : dataResources()) {
            if (matches(resource, type, id)) return resource;
        }
        for (Resource resource : included) {
            if (matches(resource, type, id)) return resource;
        }
        return null;
    }

    public Resource find(ResourceIdentifier identifier) {
        return find(identifier.getType(), identifier.getId());
    }

    private static boolean matches(Resource resource, String type, String id) {
        return resource != null && type != null && type.equals(resource.getType())
                && id != null && id.equals(resource.getId());
    }
}
