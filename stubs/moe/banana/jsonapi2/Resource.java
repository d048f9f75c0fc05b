// Stands in for moshi-jsonapi (the JSON:API library for Moshi); this project's own small replacement.
package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * Base class of JSON:API resources. The id and type come from the document; the subclass's own
 * fields are the attributes and relationships. A resource read from a document keeps a link to
 * that document, through which its relationships are resolved.
 */
public class Resource implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    private transient Document document;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The type read from the document, else the one declared by the class's {@link JsonApi}.
     */
    public String getType() {
        if (type == null) {
            JsonApi jsonApi = getClass().getAnnotation(JsonApi.class);
            return jsonApi == null ? null : jsonApi.type();
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The document this resource was read in or added to; null for a resource on its own.
     */
    public Document getDocument() {
        return document;
    }

    void setDocument(Document document) {
        this.document = document;
    }
}
