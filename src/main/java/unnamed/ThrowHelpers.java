/*
 * Groups static helpers that each build an exception from their arguments and throw it, and an
 * instance type that serves several callback interfaces. Of the instance methods only n reads
 * state, using the type tag to choose among three TransportRegistrar methods. e logs the outcome
 * of a finished vu5, deletes the report file after a successful enqueue and returns a Boolean,
 * while a, b and c are one line each.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.util.NoSuchElementException;

/**
 * Static throw helpers, together with several small callback implementations.
 */
public final class ThrowHelpers implements su0, mf0, iu4, fa0, w25
{
    public static void throwClassCast()
    {
        throw new ClassCastException();
    }

    /**
     * The message is s, i, then ", toStop=" and n; for example s "index " with i 4 and n 7 gives
     * "index 4, toStop=7".
     */
    public static void throwStopIndexError( final int i, final int n, final String s )
    {
        throw new IllegalStateException( s + i + ", toStop=" + n );
    }

    public static void throwIllegalStateIndex( final int i, final String s )
    {
        throw new IllegalStateException( s + i );
    }

    public static void throwIllegalArgumentWithValue( final Object v, final String s )
    {
        throw new IllegalArgumentException( s + v );
    }

    public static void throwNoSuchElement( final String s )
    {
        throw new NoSuchElementException( s );
    }

    public static void throwIllegalFormat( final String s, final Object first, final Object second )
    {
        // Throws the package's own IllegalState type, not java.lang.IllegalStateException, built
        // from the three joined parts and the tag 2.
        throw new IllegalState( s + first + second, ( byte ) 2 );
    }

    public static void throwIllegalArgumentMessage( final String s, final Object v1,
            final Object v2, final Object v3, final Object v4 )
    {
        throw new IllegalArgumentException( s + v1 + v2 + v3 + v4 );
    }

    public static void throwRuntimeWithCause( final String s, final Object v, final Throwable cause )
    {
        throw new RuntimeException( s + v, cause );
    }

    public static void throwIllegalArgument()
    {
        throw new IllegalArgumentException();
    }

    public static void throwUnsupported( final String msg )
    {
        throw new UnsupportedOperationException( msg );
    }

    public static void throwIllegalArgumentFormat( final String s, final Object src, final Object msg )
    {
        throw new IllegalArgumentException( s + src + msg);
    }

    public static void throwCheckedEmpty() throws xc5 {
        throw new xc5();
    }

    public static void throwCheckedMessage( final String s ) throws yc5 {
        throw new yc5( s );
    }


    @Override
    public final pt4 a( ig t ) {
        return new pt4( t, ez2.a );
    }

    @Override
    public final void b( Exception p1 ) {}

    @Override
    public final double c( double x ) { return x; }

    // reports whether the Crashlytics report was handed to DataTransport
    @Override
    public final Object e( vu5 task ) {
        // Starts true and is cleared only on the failure path, so a report that was enqueued but
        // whose file could not be deleted still yields true.
        boolean logger = true;
        if (task.h()) {
            hp  report = (hp) task.f();
            um3  log =  um3.C;
            log.q("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File  reportFile = report.c;
            // Deletion is attempted only after a successful enqueue; a false return from delete is
            // logged and does not change the result.
            if (reportFile.delete()) {
                log.q("Deleted report file: " + reportFile.getPath());
            } else {
                log.x("Crashlytics could not delete report file: " + reportFile.getPath(), (Throwable)null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.e());
            logger = false;
        }

        return logger;
    }

    public final byte type;

    public ThrowHelpers( final n41 n ) {
        this.type = 13;
    }

    public ThrowHelpers( final byte type ) {
        this.type = type;
    }

    @Override
    public final Object n( final ei p1 ) {
        // Only 17 and 18 have their own branches; every other tag, including the 13 set by the n41
        // constructor, reaches TransportRegistrar.a.
        switch ( type ) {
            default:
                return TransportRegistrar.a( p1 );
            case 17:
                return TransportRegistrar.c( p1 );
            case 18:
                return TransportRegistrar.b( p1 );
        }
    }
}
