// Stands in for moshi-jsonapi (the JSON:API library for Moshi); this project's own small replacement.
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Moshi factory for JSON:API documents of the resource classes registered with it. It answers for
 * {@link Document}, {@link ObjectDocument}, {@link ArrayDocument}, {@link Resource} and each
 * registered class (read from a document whose data is that one resource), and returns null for
 * every other type so the next factory handles it.
 * <p>
 * A resource's attributes are its own non-static, non-transient fields, named by {@link Json}
 * on the field or else by the field name; each is read and
 * written with {@code moshi.adapter(field's generic type)}. Fields of type {@link HasOne} and
 * {@link HasMany} are its relationships. A resource of any other type is read as the class
 * registered for type "default", else as a plain {@link Resource}.
 */
public final class ResourceAdapterFactory implements JsonAdapter.Factory {
    private static final String FALLBACK_TYPE = "default";

    private final Map<String, Class<? extends Resource>> types;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Class<? extends Resource>> types = new LinkedHashMap<>();

        private Builder() {
        }

        /** Registers a resource class under the type named by its {@link JsonApi} annotation. */
        public Builder add(Class<? extends Resource> resourceClass) {
            JsonApi jsonApi = resourceClass.getAnnotation(JsonApi.class);
            if (jsonApi == null) {
                throw new IllegalArgumentException(resourceClass.getName() + " has no @JsonApi annotation");
            }
            types.put(jsonApi.type(), resourceClass);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(new LinkedHashMap<>(types));
        }
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) return null;
        Class<?> raw = Types.getRawType(type);
        if (raw == Document.class || raw == ObjectDocument.class || raw == ArrayDocument.class) {
            return new DocumentAdapter(raw, new Codec(moshi, types)).nullSafe();
        }
        if (raw == Resource.class || types.containsValue(raw)) {
            return new SingleResourceAdapter(raw, new Codec(moshi, types)).nullSafe();
        }
        return null;
    }

    /** Reads and writes whole documents for the requested document class. */
    private static final class DocumentAdapter extends JsonAdapter<Document> {
        private final Class<?> documentClass;
        private final Codec codec;

        DocumentAdapter(Class<?> documentClass, Codec codec) {
            this.documentClass = documentClass;
            this.codec = codec;
        }

        @Override
        public Document fromJson(JsonReader reader) throws IOException {
            return codec.readDocument(reader, documentClass);
        }

        @Override
        public void toJson(JsonWriter writer, Document value) throws IOException {
            codec.writeDocument(writer, value);
        }
    }

    /** Reads a document holding one resource and returns that resource; writes it as a document. */
    private static final class SingleResourceAdapter extends JsonAdapter<Resource> {
        private final Class<?> resourceClass;
        private final Codec codec;

        SingleResourceAdapter(Class<?> resourceClass, Codec codec) {
            this.resourceClass = resourceClass;
            this.codec = codec;
        }

        @Override
        public Resource fromJson(JsonReader reader) throws IOException {
            ObjectDocument<?> document = (ObjectDocument<?>) codec.readDocument(reader, ObjectDocument.class);
            Resource resource = document.get();
            if (resource != null && !resourceClass.isInstance(resource)) {
                throw new JsonDataException("Expected a " + resourceClass.getName() + " but the document holds a "
                        + resource.getClass().getName() + " at path " + reader.getPath());
            }
            return resource;
        }

        @Override
        public void toJson(JsonWriter writer, Resource value) throws IOException {
            writer.beginObject();
            writer.name("data");
            codec.writeResource(writer, value);
            writer.endObject();
        }
    }

    /** The reading and writing shared by the adapters, with the field bindings of each class. */
    private static final class Codec {
        private final Moshi moshi;
        private final Map<String, Class<? extends Resource>> types;
        private final Map<Class<?>, Binding> bindings = new ConcurrentHashMap<>();

        Codec(Moshi moshi, Map<String, Class<? extends Resource>> types) {
            this.moshi = moshi;
            this.types = types;
        }

        Document readDocument(JsonReader reader, Class<?> documentClass) throws IOException {
            List<Resource> data = new ArrayList<>();
            List<Resource> included = new ArrayList<>();
            boolean array = documentClass == ArrayDocument.class;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "data":
                        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                            array = true;
                            readResources(reader, data);
                        } else if (reader.peek() == JsonReader.Token.NULL) {
                            reader.nextNull();
                        } else {
                            data.add(readResource(reader));
                        }
                        break;
                    case "included":
                        readResources(reader, included);
                        break;
                    default:
                        // Any top-level member other than data and included is skipped, so errors,
                        // meta and links never reach the document in this stub, while
                        // moshi-jsonapi reads them into the document it returns.
                        reader.skipValue();
                }
            }
            reader.endObject();

            Document document;
            if (array) {
                if (documentClass == ObjectDocument.class) {
                    throw new JsonDataException("Expected one resource as data but was an array at path " + reader.getPath());
                }
                document = new ArrayDocument<>(data);
            } else {
                document = new ObjectDocument<>(data.isEmpty() ? null : data.get(0));
            }
            for (Resource resource : included) {
                document.addInclude(resource);
            }
            return document;
        }

        private void readResources(JsonReader reader, List<Resource> into) throws IOException {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                return;
            }
            reader.beginArray();
            while (reader.hasNext()) {
                into.add(readResource(reader));
            }
            reader.endArray();
        }

        private Resource readResource(JsonReader reader) throws IOException {
            // The type decides the class, and it may come after the attributes: look ahead for it.
            String type = null;
            JsonReader peek = reader.peekJson();
            peek.beginObject();
            while (peek.hasNext()) {
                if (peek.nextName().equals("type") && peek.peek() == JsonReader.Token.STRING) {
                    type = peek.nextString();
                    break;
                }
                peek.skipValue();
            }
            if (type == null) {
                throw new JsonDataException("Resource without a type at path " + reader.getPath());
            }

            Binding binding = binding(classFor(type));
            Resource resource = binding.newInstance();
            resource.setType(type);
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "id":
                        resource.setId(reader.peek() == JsonReader.Token.NULL ? reader.<String>nextNull() : reader.nextString());
                        break;
                    case "attributes":
                        binding.readAttributes(reader, resource);
                        break;
                    case "relationships":
                        binding.readRelationships(reader, resource);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return resource;
        }

        private Class<?> classFor(String type) {
            Class<?> resourceClass = types.get(type);
            if (resourceClass == null) resourceClass = types.get(FALLBACK_TYPE);
            return resourceClass == null ? Resource.class : resourceClass;
        }

        void writeDocument(JsonWriter writer, Document document) throws IOException {
            writer.beginObject();
            writer.name("data");
            if (document instanceof ArrayDocument) {
                writer.beginArray();
                for (Resource resource : document.dataResources()) {
                    writeResource(writer, resource);
                }
                writer.endArray();
            } else {
                List<? extends Resource> data = document.dataResources();
                writeResource(writer, data.isEmpty() ? null : data.get(0));
            }
            if (!document.getIncluded().isEmpty()) {
                writer.name("included");
                writer.beginArray();
                for (Resource resource : document.getIncluded()) {
                    writeResource(writer, resource);
                }
                writer.endArray();
            }
            // Only data and included are written here; moshi-jsonapi also writes a document's
            // errors, meta and links.
            writer.endObject();
        }

        void writeResource(JsonWriter writer, Resource resource) throws IOException {
            if (resource == null) {
                // "data": null is meaningful in JSON:API, so it is written even when nulls are not.
                boolean serializeNulls = writer.getSerializeNulls();
                writer.setSerializeNulls(true);
                writer.nullValue();
                writer.setSerializeNulls(serializeNulls);
                return;
            }
            Binding binding = binding(resource.getClass());
            writer.beginObject();
            writer.name("type").value(resource.getType());
            if (resource.getId() != null) {
                writer.name("id").value(resource.getId());
            }
            if (!binding.attributes.isEmpty()) {
                writer.name("attributes");
                writer.beginObject();
                for (Attribute attribute : binding.attributes.values()) {
                    writer.name(attribute.name);
                    attribute.adapter().toJson(writer, get(attribute.field, resource));
                }
                writer.endObject();
            }
            Map<String, Object> relationships = new LinkedHashMap<>();
            for (Map.Entry<String, Field> entry : binding.relationships.entrySet()) {
                Object value = get(entry.getValue(), resource);
                if (value != null) relationships.put(entry.getKey(), value);
            }
            if (!relationships.isEmpty()) {
                writer.name("relationships");
                writer.beginObject();
                for (Map.Entry<String, Object> entry : relationships.entrySet()) {
                    writer.name(entry.getKey());
                    writer.beginObject();
                    writer.name("data");
                    if (entry.getValue() instanceof HasOne) {
                        HasOne<?> one = (HasOne<?>) entry.getValue();
                        writeIdentifier(writer, one.getType(), one.getId());
                    } else {
                        writer.beginArray();
                        for (ResourceIdentifier identifier : ((HasMany<?>) entry.getValue()).getIdentifiers()) {
                            writeIdentifier(writer, identifier.getType(), identifier.getId());
                        }
                        writer.endArray();
                    }
                    writer.endObject();
                }
                writer.endObject();
            }
            writer.endObject();
        }

        private void writeIdentifier(JsonWriter writer, String type, String id) throws IOException {
            writer.beginObject();
            writer.name("type").value(type);
            writer.name("id").value(id);
            writer.endObject();
        }

        private Binding binding(Class<?> resourceClass) {
            return bindings.computeIfAbsent(resourceClass, c -> new Binding(c, moshi));
        }
    }

    /** One attribute field with its JSON name; its Moshi adapter is looked up on first use. */
    private static final class Attribute {
        final Field field;
        final String name;
        private final Moshi moshi;
        private volatile JsonAdapter<Object> adapter;

        Attribute(Field field, String name, Moshi moshi) {
            this.field = field;
            this.name = name;
            this.moshi = moshi;
        }

        JsonAdapter<Object> adapter() {
            JsonAdapter<Object> result = adapter;
            if (result == null) {
                result = moshi.<Object>adapter(field.getGenericType()).nullSafe();
                adapter = result;
            }
            return result;
        }
    }

    /** How one resource class maps to attributes and relationships. */
    private static final class Binding {
        private final Class<?> resourceClass;
        private final Constructor<?> constructor;
        final Map<String, Attribute> attributes = new LinkedHashMap<>();
        private final Map<String, Attribute> attributesByFieldName = new HashMap<>();
        final Map<String, Field> relationships = new LinkedHashMap<>();

        Binding(Class<?> resourceClass, Moshi moshi) {
            this.resourceClass = resourceClass;
            this.constructor = noArgConstructor(resourceClass);
            for (Class<?> c = resourceClass; c != null && c != Resource.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isSynthetic() || field.getName().contains("$")) {
                        continue;
                    }
                    Json json = field.getAnnotation(Json.class);
                    if (json != null && json.ignore()) continue;
                    String name = json != null && !Json.UNSET_NAME.equals(json.name()) ? json.name() : field.getName();
                    field.setAccessible(true);
                    if (HasOne.class.isAssignableFrom(field.getType()) || HasMany.class.isAssignableFrom(field.getType())) {
                        relationships.putIfAbsent(name, field);
                    } else if (!attributes.containsKey(name)) {
                        Attribute attribute = new Attribute(field, name, moshi);
                        attributes.put(name, attribute);
                        attributesByFieldName.putIfAbsent(field.getName(), attribute);
                    }
                }
            }
        }

        Resource newInstance() {
            try {
                if (constructor != null) return (Resource) constructor.newInstance();
                // No no-arg constructor: allocate without running one.
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
                return (Resource) allocateInstance.invoke(theUnsafe.get(null), resourceClass);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + resourceClass.getName(), e);
            }
        }

        void readAttributes(JsonReader reader, Resource resource) throws IOException {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                return;
            }
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                Attribute attribute = attributes.get(name);
                if (attribute == null) attribute = attributesByFieldName.get(camelCase(name));
                if (attribute == null) {
                    reader.skipValue();
                    continue;
                }
                Object value = attribute.adapter().fromJson(reader);
                if (value != null || !attribute.field.getType().isPrimitive()) {
                    set(attribute.field, resource, value);
                }
            }
            reader.endObject();
        }

        void readRelationships(JsonReader reader, Resource resource) throws IOException {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                return;
            }
            reader.beginObject();
            while (reader.hasNext()) {
                Field field = relationships.get(reader.nextName());
                if (field == null || reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                    reader.skipValue();
                    continue;
                }
                boolean many = HasMany.class.isAssignableFrom(field.getType());
                reader.beginObject();
                while (reader.hasNext()) {
                    if (reader.nextName().equals("data")) {
                        set(field, resource, readLinkage(reader, many));
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
            reader.endObject();
        }

        private static Object readLinkage(JsonReader reader, boolean many) throws IOException {
            HasMany<Resource> linkage = new HasMany<>();
            switch (reader.peek()) {
                case NULL:
                    reader.nextNull();
                    break;
                case BEGIN_ARRAY:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ResourceIdentifier identifier = readIdentifier(reader);
                        linkage.add(identifier.getType(), identifier.getId());
                    }
                    reader.endArray();
                    break;
                default:
                    ResourceIdentifier identifier = readIdentifier(reader);
                    linkage.add(identifier.getType(), identifier.getId());
            }
            if (many) return linkage;
            if (linkage.size() == 0) return null;
            ResourceIdentifier first = linkage.getIdentifiers().get(0);
            return new HasOne<>(first.getType(), first.getId());
        }

        private static ResourceIdentifier readIdentifier(JsonReader reader) throws IOException {
            String type = null;
            String id = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("type")) {
                    type = reader.nextString();
                } else if (name.equals("id")) {
                    id = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return new ResourceIdentifier(type, id);
        }

        private static Constructor<?> noArgConstructor(Class<?> c) {
            try {
                Constructor<?> constructor = c.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        /** "created_at" becomes "createdAt". */
        private static String camelCase(String name) {
            StringBuilder result = new StringBuilder(name.length());
            boolean upper = false;
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (c == '_' || c == '-') {
                    upper = result.length() > 0;
                } else {
                    result.append(upper ? Character.toUpperCase(c) : c);
                    upper = false;
                }
            }
            return result.toString();
        }
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
