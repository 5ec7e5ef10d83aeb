/*
 * Presents a window of the list atom that starts at offset and holds length elements, forwarding
 * reads and further slicing to atom with indices shifted by offset.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubListView extends el1 {

    public final el1 atom;

    public final transient int offset;

    public final transient int length;

    public SubListView( el1 list, int fromIndex, int toIndex ) {
        atom = list;
        offset = fromIndex;
        length = toIndex;
    }

    @Override
    public final Object[] e() {
        return atom.e();
    }

    @Override
    public final int f() {
        return offset + length + atom.g();
    }

    @Override
    public final int g() {
        return offset + atom.g();
    }

    @Override
    public final Object get( final int arbPos ) {
        rg1.i( arbPos, length );
        // With offset 2, get(1) is checked by rg1.i against length and then reads atom.get(3).
        return atom.get( arbPos + offset );
    }

    @Override
    public final Iterator iterator() {
        return listIterator( 0 );
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator( 0 );
    }

    @Override
    public final el1 subList( final int fromIndex, final int toIndex ) {
        rg1.l( fromIndex, toIndex, length );
        // Slices atom directly, so nested views never chain: with offset 2, subList(0, 2) becomes
        // atom.subList(2, 4).
        return atom.subList( fromIndex + offset, toIndex + offset );
    }

    @Override
    public final int size() {
        return length;
    }
}
