/*
 * Exposes a caller-supplied ArrayList through the n1 list API without copying it: every read and
 * write goes to backing after its index is passed through u70.N0, or through u70.O0 for add.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class IndexedListAdapter extends n1 {

    @Override
    public final void add( final int shiftInv, final Object obj ) { backing.add( u70.O0( shiftInv, this ), obj ); }

    @Override
    public final int b() {
        return backing.size();
    }

    @Override
    public final Object c( final int index ) {
        return backing.remove( u70.N0( index, this ) );
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final Object get( final int arbPos ) {
        int pos = u70.N0( arbPos, this );
        return backing.get( pos );
    }

    @Override
    public final Iterator iterator() {
        return new zl3( this, 0 );
    }

    /**
     * Holds the same object as the constructor's spec, so changes made through either reference
     * are visible through the other.
     */
    public final ArrayList backing;

    @Override
    public final ListIterator listIterator() {
        return new zl3( this, 0 );
    }

    @Override
    public final Object set( final int arbPos, final Object element )
    {
        int pos = u70.N0( arbPos, this );
        return  backing.set( pos, element );
    }

    @Override
    public final ListIterator listIterator( final int arbPos )
    {
        // Unlike get, set and c, arbPos reaches zl3 without going through u70.N0.
        return  new zl3( this, arbPos );
    }

    public IndexedListAdapter( final ArrayList spec ) {
        super( 0 );
        backing = spec;
    }
}
