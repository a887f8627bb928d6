/*
 * Iterates a chain in which each element is computed from the one before it, starting from a seed.
 * A null seed, or a null result from computeNext, ends the sequence.
 */
package com.bytedance.jedi.model.guava.collect;

import com.bytedance.jedi.model.guava.annotations.GwtCompatible;
import com.bytedance.jedi.model.guava.annotations.NullableDecl;

import java.util.Iterator;
import java.util.NoSuchElementException;

@GwtCompatible
public abstract class AbstractSequentialIterator<T> implements Iterator<T> {
    /**
     * Holds the element the next call to next() will return; null means the iterator is exhausted.
     */
    @NullableDecl public T nextOrNull;

    public AbstractSequentialIterator(@NullableDecl T firstOrNull) {
        this.nextOrNull = firstOrNull;
    }

    @NullableDecl
    public abstract T computeNext(T previous);

    @Override
    public final boolean hasNext() {
        return nextOrNull != null;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            T oldNext = this.nextOrNull;

            try {
                return oldNext;
            } finally {
                // The finally block runs after the return value is fixed, so computeNext receives
                // the element just returned. If it throws, that exception replaces the return and
                // nextOrNull keeps its old value.
                this.nextOrNull = this.computeNext(oldNext);
            }
        }
    }

}
