package ads.inject;

import java.util.Iterator;

/**
 * Shared empty iterator and iterable instances.
 */
public final class EmptyIterators {
    /**
     * Single shared instances that callers reuse instead of creating new ones.
     */
    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

}
