/*
 * Reads and writes list fields stored at a raw offset inside a message. A field is null, a mutable
 * list, or an UnmodifiableList after makeImmutable. getList replaces a null or wrapped field with
 * a fresh ArrayList written back into it, so the next write after makeImmutable works on a copy.
 * mergeList appends through that same path.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzaac;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The list fields of messages, read and written in place through UnsafeUtil. */
public class UnsafeListAccessor extends ListAccessor {

    public UnsafeListAccessor(zzaac tag) {
        super(tag);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List getList(Object message, long offset) {
        List list = (List) UnsafeUtil.getObject(message, offset);
        if (list == null || list instanceof UnmodifiableList) {
            // A copy is made, so the list inside the wrapper is never modified.
            list = list == null ? new ArrayList() : new ArrayList(list);
            UnsafeUtil.putObject(message, offset, list);
        }
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void mergeList(Object destination, Object source, long offset) {
        List from = (List) UnsafeUtil.getObject(source, offset);
        // A null or empty source leaves the destination field as it was, without even creating a
        // list.
        if (from != null && !from.isEmpty()) getList(destination, offset).addAll(from);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void makeImmutable(Object message, long offset) {
        List list = (List) UnsafeUtil.getObject(message, offset);
        // Skips null fields and lists that are already wrapped, so a second call does not nest
        // wrappers.
        if (list != null && !(list instanceof UnmodifiableList)) {
            UnsafeUtil.putObject(message, offset, new UnmodifiableList(list));
        }
    }

    /**
     * A read-only view: AbstractList's add and set throw UnsupportedOperationException, while
     * reads go through to the wrapped list.
     */
    public static class UnmodifiableList extends AbstractList<Object> {
        public final List<?> list;

        public UnmodifiableList(List<?> list) {
            this.list = list;
        }

        @Override
        public Object get(int index) {
            return list.get(index);
        }

        @Override
        public int size() {
            return list.size();
        }
    }
}
