/*
 * Wraps one int so that two instances are equal exactly when their values match, with hash and
 * text form derived from that value alone.
 */
package unnamed;

public final class IndirectPointerAxis {

    public IndirectPointerAxis( final int primaryDirectionalMotionAxis ) { value = primaryDirectionalMotionAxis; }

    public final int value;


    @Override
    public final boolean equals( final Object that ) {
        // null or any other type fails the instanceof test and yields false.
        if( that instanceof IndirectPointerAxis ) {
            int another = ( (IndirectPointerAxis) that ).value;
            if( this.value == another ) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode( this.value );
    }

    @Override
    public final String toString() {
        return c22.m( value, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")" );
    }

}
