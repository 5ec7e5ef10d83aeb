/*
 * Writes two fields to a sy2 writer: the a field of the input, read as ep, under privacyContext,
 * then the constant j90.EVENT_OVERRIDE under productIdOrigin whatever the input holds.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyContextEncoder implements ry2
{
    public static final PrivacyContextEncoder INSTANCE
        = new PrivacyContextEncoder();

    public static final y31 PRIVACY_CONTEXT
        = y31.a( "privacyContext" );

    public static final y31 PRODUCT_ID_ORIGIN
        = y31.a( "productIdOrigin" );

    @Override
    public final void a( final Object input, final Object writerSystem ) throws IOException
    {
        // input must be both a k90 and an ep, or a cast throws ClassCastException.
        k90 data = (k90) input;
        sy2 objectWriter = (sy2) writerSystem;

        final br editor = ( (ep) data ).a;
        objectWriter.a( PRIVACY_CONTEXT, editor );

        final j90 type = j90.EVENT_OVERRIDE;

        objectWriter.a( PRODUCT_ID_ORIGIN, type );
    }
}
