// Stands in for moshi-jsonapi (the JSON:API library for Moshi); this project's own small replacement.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A document whose primary data is an array of resources; it is itself the list of those
 * resources. Resources added to it are linked to it.
 */
public class ArrayDocument<T extends Resource> extends Document implements List<T> {
    private final ArrayList<T> data = new ArrayList<>();

    public ArrayDocument() {
    }

    public ArrayDocument(Collection<? extends T> resources) {
        addAll(resources);
    }

    @Override
    List<? extends Resource> dataResources() {
        return data;
    }

    private T link(T resource) {
        if (resource != null) resource.setDocument(this);
        return resource;
    }

    @Override public int size() { return data.size(); }
    @Override public boolean isEmpty() { return data.isEmpty(); }
    @Override public boolean contains(Object o) { return data.contains(o); }
    @Override public Iterator<T> iterator() { return data.iterator(); }
    @Override public Object[] toArray() { return data.toArray(); }
    @Override public <A> A[] toArray(A[] a) { return data.toArray(a); }
    @Override public boolean add(T resource) { return data.add(link(resource)); }
    @Override public boolean remove(Object o) { return data.remove(o); }
    @Override public boolean containsAll(Collection<?> c) { return data.containsAll(c); }
    @Override public boolean removeAll(Collection<?> c) { return data.removeAll(c); }
    @Override public boolean retainAll(Collection<?> c) { return data.retainAll(c); }
    @Override public void clear() { data.clear(); }
    @Override public T get(int index) { return data.get(index); }
    @Override public T set(int index, T resource) { return data.set(index, link(resource)); }
    @Override public void add(int index, T resource) { data.add(index, link(resource)); }
    @Override public T remove(int index) { return data.remove(index); }
    @Override public int indexOf(Object o) { return data.indexOf(o); }
    @Override public int lastIndexOf(Object o) { return data.lastIndexOf(o); }
    @Override public ListIterator<T> listIterator() { return data.listIterator(); }
    @Override public ListIterator<T> listIterator(int index) { return data.listIterator(index); }
    @Override public List<T> subList(int from, int to) { return data.subList(from, to); }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        for (T resource : c) add(resource);
        return !c.isEmpty();
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        for (T resource : c) add(index++, resource);
        return !c.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof List && data.equals(o));
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "ArrayDocument" + data;
    }
}
