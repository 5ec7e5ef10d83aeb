/*
 * Picks an icon and a label from mode and hands them, with a wrapped onToggle and the stored
 * modifier, to on0.h. Mode 0 uses the vector named Filled.Edit and the switch-to-input-mode
 * string, and any other mode uses Filled.DateRange and the switch-to-calendar-mode string. Each
 * vector is built on first use into a static field of vj1 and reused after that, and the zm0
 * wrapping onToggle is kept between calls through c.L and c.i0.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.ArrayList;

public final class DatePickerModeIcon implements pc1
{
    public final int              mode;
    public final bc1              onToggle;
    public final fm2              modifier;

    public DatePickerModeIcon( final int mode, final bc1 onToggle, final fm2 modifier )
    {
        this.mode = mode;
        this.onToggle = onToggle;
        this.modifier = modifier;
    }


    @Override
    public final Object f( final Object node, final Object param )
    {
        id1 c = (id1) node;
        int i = ((Number) param).intValue();

        // When c.Q returns false no icon is built, no string is looked up and on0.h is not called.
        if( c.Q( i & 1, (i & 3) != 2) )
        {
            int mode = this.mode;
            qz empty = xb0.a;
            bc1 onToggle = this.onToggle;
            if( mode == 0 )
            {
                // Each branch starts with its own c.Z key and ends with c.q(false), so the two
                // stay paired inside the branch.
                c.Z( -101264927 );
                mk1 editIcon = vj1.a;
                // the icon is built once and cached
                if( editIcon == null )
                {
                    // Runs only while vj1.a is null; the commands below fill path.p, which lk1.a
                    // passes to builder together with a wb4 over b80.b, and builder.b() yields the
                    // mk1 cached in vj1.a.
                    lk1 builder = new lk1( "Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224 );
                    int fillType = j05.a;
                    wb4 brush = new wb4( b80.b );
                    v82 path = new v82( (byte) 17 );
                    path.v( 3.0F, 17.25F );
                    path.H( 21.0F );
                    path.r( 3.75F );
                    path.t( 17.81F, 9.94F );
                    path.u( -3.75F, -3.75F );
                    path.t( 3.0F, 17.25F );
                    path.e();
                    path.v( 20.71F, 7.04F );
                    path.i( 0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F );
                    path.u( -2.34F, -2.34F );
                    path.i( -0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F );
                    path.u( -1.83F, 1.83F );
                    path.u( 3.75F, 3.75F );
                    path.u( 1.83F, -1.83F );
                    path.e();
                    lk1.a( builder, (ArrayList) path.p, brush );
                    editIcon = builder.b();
                    vj1.a = editIcon;
                }
                String label = mg1.K( R.string.m3c_date_picker_switch_to_input_mode, c );
                // A new zm0 tagged 0 is made and stored through c.i0 only when c.f(onToggle) is
                // true or c.L() returns the xb0.a marker; otherwise the stored zm0 is reused.
                boolean changed = c.f( onToggle );
                Object toggle = c.L();
                if( changed || toggle == empty )
                {
                    toggle = new zm0( onToggle, (byte) 0 );
                    c.i0( toggle );
                }
                // Both branches call on0.h with the same fixed trailing values false, 0 and 16;
                // only the wrapper, icon and label differ.
                on0.h( (zb1) toggle, editIcon, label, modifier, false, c, 0, 16 );
                c.q( false );
            }
            else
            {
                c.Z( -100967048 );
                mk1 dateRangeIcon = vj1.b;
                // Uses its own field, vj1.b, so building one vector never fills the other's cache.
                if( dateRangeIcon == null )
                {
                    lk1 builder = new lk1( "Filled.DateRange", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224 );
                    int fillType = j05.a;
                    wb4 brush = new wb4( b80.b );
                    v82 path = new v82( (byte) 17 );
                    path.v( 9.0F, 11.0F );
                    path.t( 7.0F, 11.0F );
                    path.I( 2.0F );
                    path.r( 2.0F );
                    path.I( -2.0F );
                    path.e();
                    path.v( 13.0F, 11.0F );
                    path.r( -2.0F );
                    path.I( 2.0F );
                    path.r( 2.0F );
                    path.I( -2.0F );
                    path.e();
                    path.v( 17.0F, 11.0F );
                    path.r( -2.0F );
                    path.I( 2.0F );
                    path.r( 2.0F );
                    path.I( -2.0F );
                    path.e();
                    path.v( 19.0F, 4.0F );
                    path.r( -1.0F );
                    path.t( 18.0F, 2.0F );
                    path.r( -2.0F );
                    path.I( 2.0F );
                    path.t( 8.0F, 4.0F );
                    path.t( 8.0F, 2.0F );
                    path.t( 6.0F, 2.0F );
                    path.I( 2.0F );
                    path.t( 5.0F, 4.0F );
                    path.i( -1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F );
                    path.t( 3.0F, 20.0F );
                    path.i( 0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F );
                    path.r( 14.0F );
                    path.i( 1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F );
                    path.t( 21.0F, 6.0F );
                    path.i( 0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F );
                    path.e();
                    path.v( 19.0F, 20.0F );
                    path.t( 5.0F, 20.0F );
                    path.t( 5.0F, 9.0F );
                    path.r( 14.0F );
                    path.I( 11.0F );
                    path.e();
                    lk1.a( builder, (ArrayList) path.p, brush );
                    dateRangeIcon = builder.b();
                    vj1.b = dateRangeIcon;
                }
                String label = mg1.K( R.string.m3c_date_picker_switch_to_calendar_mode, c );
                boolean changed = c.f( onToggle );
                Object toggle = c.L();
                if( changed || toggle == empty )
                {
                    // Tag 1 tells this wrapper apart from the tag-0 one made in the other branch;
                    // both wrap the same onToggle.
                    toggle = new zm0( onToggle, (byte) 1 );
                    c.i0( toggle );
                }
                on0.h( (zb1) toggle, dateRangeIcon, label, modifier, false, c, 0, 16 );
                c.q( false );
            }
        }
        else
        {
            c.T();
        }
        return cy4.a;
    }
}
