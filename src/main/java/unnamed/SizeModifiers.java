/*
 * Gathers unrelated static helpers: TLS session conversion, lookup in a hash-sorted array map, 3×3
 * column-major matrix math for moving RGB color spaces to a reference white point, little-endian
 * and exact-size inflate/deflate stream helpers, CSV line splitting, and a route-candidate
 * selection pipeline. In that pipeline, selectCandidates greedily picks up to six candidates,
 * refills in up to three rounds and trims with pruneCandidates, while isUniqueStation and
 * countValidCandidates act as shared predicates over the same ScoredCandidate lists. The matrix
 * helpers build on each other: adaptWhitePoint calls computeChromaticAdaptation, which uses
 * transformVector3, invertMatrix3 and multiplyMatrix3. The composable UI functions share one
 * restart-group shape: derive per-parameter change bits, then either emit content or skip to the
 * group end, and finally store a block that re-invokes the function with its original arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.jalvovia.sytevan.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public abstract class SizeModifiers {

    /**
     * powersOfTen[k] equals 10^k for k from 0 to 9; 10^9 is the largest power of ten that fits in
     * an int, because 10^10 exceeds Integer.MAX_VALUE.
     */
    public static final int[] powersOfTen = {
            1, 10, 100, 1000, 10_000, 100_000, 1_000_000, 10_000_000, 100_000_000, 1_000_000_000
    };
    public static final Object lock = new Object();
    /**
     * Each tag is four bytes: three ASCII digits followed by a zero byte.
     */
    public static final byte[] tagV15 = new byte[]{'0', '1', '5', 0};
    public static final byte[] tagV10 = new byte[]{'0', '1', '0', 0};
    public static final byte[] tagV009 = new byte[]{'0', '0', '9', 0};
    public static final byte[] tagV005 = new byte[]{'0', '0', '5', 0};
    public static final byte[] tagV001 = new byte[]{'0', '0', '1', 0};
    public static final byte[] tagV001Alt = new byte[]{'0', '0', '1', 0};
    public static final byte[] tagV002 = new byte[]{'0', '0', '2', 0};

    /**
     * Builds a Handshake from a live SSL session. A session with no negotiated cipher suite or
     * protocol is reported through Logger2.fail or Assertions.fail, and null is returned if that
     * call comes back.
     */
    public static Handshake toHandshake(SSLSession sslSession) {
        String cipherSuiteString = sslSession.getCipherSuite();
        CipherSuite cipherSuite;
        if (cipherSuiteString == null) {
            Logger2.fail("cipherSuite == null");
            return null;
        }
        // The all-NULL suite names mark a session that never completed negotiation, so they are
        // rejected in the same way as a missing suite.
        if (cipherSuiteString.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuiteString.equals("SSL_NULL_WITH_NULL_NULL")) {
            Assertions.fail("cipherSuite == ".concat(cipherSuiteString));
            return null;
        }
        // The Java cipher name is mapped to a CipherSuite only after both rejection checks have
        // passed.
        cipherSuite = CipherSuite.Companion.forJavaName(cipherSuiteString);
        String tlsVersionString = sslSession.getProtocol();
        TlsVersion tlsVersion;
        if (tlsVersionString == null) {
            Logger2.fail("tlsVersion == null");
            return null;
        }
        // "NONE" is the protocol string of a session with no negotiated protocol, so it is
        // rejected like a null one.
        if ("NONE".equals(tlsVersionString)) {
            Assertions.fail("tlsVersion == NONE");
            return null;
        }
        tlsVersion = TlsVersionParser.forJavaName(tlsVersionString);
        List peerCertificates;
        // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
        // authenticated. That case becomes an empty list instead of aborting the conversion.
        try {
            peerCertificates = Util.toImmutableList(sslSession.getPeerCertificates());
        } catch (SSLPeerUnverifiedException e) {
            peerCertificates = EmptyList.INSTANCE;
        }
        List localCertificates;
        localCertificates = Util.toImmutableList(sslSession.getLocalCertificates());
        // Local certificates get no such fallback. Only the peer list is wrapped in
        // CertificateList before the Handshake is built.
        return new Handshake(tlsVersion, cipherSuite, localCertificates, new CertificateList(peerCertificates, (byte) 17));
    }
    public static final float[] floatBuffer = new float[91];
    public static final ComposableLambda composableLambdaA_transitionPlus =
            new ComposableLambda(-1131826196, false, new ActionDispatcher2((byte) 29));

    public static final ComposableLambda composableLambdaB_transitionPlus2 =
            new ComposableLambda(491863776, false, new StateCache((byte) 29));

    public static final ComparatorKey comparatorKey_transitionPlus3 = new ComparatorKey((byte) 18);
    public static boolean isEnabled;
    public static int counter;
    public static ImageVector cachedChevronRight;
    public static final SemanticsKey testTagsAsResourceId = new SemanticsKey("TestTagsAsResourceId", false, new ValueKey((byte) 29));
    public static final SemanticsKey accessibilityClassName = new SemanticsKey("AccessibilityClassName", true, new ValueKey((byte) 21));
    public static final SemanticsKey credentialRequest = new SemanticsKey("CredentialRequest", false, new FlowOperator((byte) 0));
    /**
     * target is assigned in the static initializer, so it is set before any static method of this
     * class can run.
     */
    public static final Target target;

    static {
        target = new Target(1022);
    }

    /**
     * Walks a chain of Wrapper objects until it reaches a Failure and returns that Failure's
     * cause. Any other ErrorWrapper type, or null, ends the walk with null. The recursion goes one
     * level deeper for each Wrapper in the chain.
     */
    public static final ErrorCause findCause(ErrorWrapper errorWrapper) {
        if (errorWrapper instanceof Failure) {
            return ((Failure) errorWrapper).cause;
        }
        if (errorWrapper instanceof Wrapper) {
            return findCause(((Wrapper) errorWrapper).wrapped);
        }
        return null;
    }

    /**
     * Builds the right-chevron vector on the first call and caches it in cachedChevronRight. Later
     * calls return the same instance without building anything.
     */
    public static final ImageVector buildChevronRight() {
        ImageVector imageVector = cachedChevronRight;
        if (imageVector != null) {
            return imageVector;
        }
        // The viewport and the default size are both 24×24, so each path coordinate below is in a
        // 24-unit square.
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultColor = ColorCodes.defaultColor;
        SolidColor fill = new SolidColor(Alpha.black);
        ArrayList arrayList = new ArrayList(32);
        // Trace of the outline: start at (10,6), go to (8.59,7.41), then (13.17,12), a relative
        // move of (-4.58,4.59) to (8.59,16.59), then (10,18), (16,12) and back to (10,6), where
        // the path closes. This is a two-unit-thick arrow pointing right, with its tip at x=16.
        arrayList.add(new MoveTo(10.0f, 6.0f));
        arrayList.add(new LineTo(8.59f, 7.41f));
        arrayList.add(new LineTo(13.17f, 12.0f));
        arrayList.add(new RelativeLineTo(-4.58f, 4.59f));
        arrayList.add(new LineTo(10.0f, 18.0f));
        arrayList.add(new RelativeLineTo(6.0f, -6.0f));
        arrayList.add(new RelativeLineTo(-6.0f, -6.0f));
        arrayList.add(PathNodes.close);
        ImageVectorBuilder.addPath(builder, arrayList, fill);
        ImageVector build = builder.build();
        // The cache is written only after build() succeeds, so a failure during building leaves no
        // partial vector behind.
        cachedChevronRight = build;
        return build;
    }

    /**
     * Reads back the tag that withTag attaches. It returns the layoutId when the measurable's
     * parent data is a LayoutIdModifierNode, and null for any other parent data.
     */
    public static final Object extractTag(Constraints measurable) {
        LayoutIdModifierNode layoutIdNode;
        Object parentData = measurable.getParentData();
        if (parentData instanceof LayoutIdModifierNode) {
            layoutIdNode = (LayoutIdModifierNode) parentData;
        } else {
            layoutIdNode = null;
        }
        if (layoutIdNode != null) {
            return layoutIdNode.layoutId;
        }
        return null;
    }

    /**
     * Finds obj in a map whose hashes array is sorted. A binary search locates one entry with a
     * matching hash, then the code scans right and left through the run of equal hashes for an
     * equal value. When the value is absent it returns ~i2, where i2 is the index just past the
     * end of that run. Example: hashes [3,5,5,5,9], value absent with hash 5. The search lands on
     * 2, the right scan checks 3 and stops at 4, the left scan checks 1 and stops at 0, and the
     * result is ~4 = -5.
     */
    public static final int indexOfElement(HashArrayMap map, Object obj, int hash) {
        int size = map.size;
        if (size == 0) {
            return -1;
        }
        int binarySearchInt;
        // An index overrun during the search means size and the hashes array disagree. This is
        // reported as a ConcurrentModificationException, on the view that the map changed
        // underneath the lookup.
        try {
            binarySearchInt = MetroUiKt.binarySearchInt(size, hash, map.hashes);
        } catch (IndexOutOfBoundsException unused) {
            throw new ConcurrentModificationException();
        }
        // A negative search result already encodes the insertion point and is returned unchanged.
        // A hit whose value matches needs no scan.
        if (binarySearchInt < 0 || RouteUiKt.equalsNullSafe(obj, map.values[binarySearchInt])) {
            return binarySearchInt;
        }
        int i2;
        // i2 survives this loop on purpose: after a miss it points past the equal-hash run, so an
        // insertion at ~result keeps equal hashes next to each other.
        for (i2 = binarySearchInt + 1; i2 < size && map.hashes[i2] == hash; i2++) {
            if (RouteUiKt.equalsNullSafe(obj, map.values[i2])) {
                return i2;
            }
        }
        // Entries with equal hashes may sit on both sides of the binary-search hit, so the left
        // side is scanned as well.
        for (int i3 = binarySearchInt - 1; i3 >= 0 && map.hashes[i3] == hash; i3--) {
            if (RouteUiKt.equalsNullSafe(obj, map.values[i3])) {
                return i3;
            }
        }
        // not found: encode the insertion point
        return ~i2;
    }

    /**
     * Inverts a 3×3 matrix stored column-major: element (row r, column c) is at index c*3 + r. It
     * uses the adjugate divided by the determinant.
     */
    public static final float[] invertMatrix3(float[] matrix) {
        // The mRC names give row and column, so m01 (row 0, column 1) is read from index 3.
        float m00 = matrix[0];
        float m01 = matrix[3];
        float m02 = matrix[6];
        float m10 = matrix[1];
        float m11 = matrix[4];
        float m12 = matrix[7];
        float m20 = matrix[2];
        float m21 = matrix[5];
        float m22 = matrix[8];
        // a, b and c are the cofactors of the first column. They become the first column of the
        // inverse and also feed the determinant below.
        float a = (m11 * m22) - (m12 * m21);
        float b = (m12 * m20) - (m10 * m22);
        float c = (m10 * m21) - (m11 * m20);
        // Cofactor expansion along the first row. For a singular matrix det is 0, and float
        // division yields infinite or NaN entries instead of throwing.
        float det = (m02 * c) + ((m01 * b) + (m00 * a));
        // The result has the input's length, but only the first nine slots are written.
        float[] inverse = new float[matrix.length];
        inverse[0] = a / det;
        inverse[1] = b / det;
        inverse[2] = c / det;
        inverse[3] = ((m02 * m21) - (m01 * m22)) / det;
        inverse[4] = ((m22 * m00) - (m02 * m20)) / det;
        inverse[5] = ((m20 * m01) - (m21 * m00)) / det;
        inverse[6] = ((m01 * m12) - (m02 * m11)) / det;
        inverse[7] = ((m02 * m10) - (m12 * m00)) / det;
        inverse[8] = ((m00 * m11) - (m01 * m10)) / det;
        return inverse;
    }

    /**
     * Returns true when the header name is not one of the listed connection-level names; the
     * comparison ignores case. For example, "keep-alive" returns false and "Content-Type" returns
     * true.
     */
    public static boolean isNotHopByHop(String str) {
        return (!"Connection".equalsIgnoreCase(str)
                && !"Keep-Alive".equalsIgnoreCase(str)
                && !"Proxy-Authenticate".equalsIgnoreCase(str)
                && !"Proxy-Authorization".equalsIgnoreCase(str)
                && !"TE".equalsIgnoreCase(str)
                && !"Trailers".equalsIgnoreCase(str)
                && !"Transfer-Encoding".equalsIgnoreCase(str)
                && !"Upgrade".equalsIgnoreCase(str));
    }

    /**
     * Pairs with extractTag: the LayoutIdElement added here is what extractTag later reads back
     * from the measurable's parent data.
     */
    public static final Modifier withTag(Modifier modifier, Object obj) {
        return modifier.then(new LayoutIdElement(obj));
    }

    /**
     * If the measurable's parent-data weight is 0, it is measured with the given constraints,
     * handed to onPlaceable and then placed. Otherwise nothing is measured, and only intrinsic
     * sizes are queried, with Integer.MAX_VALUE as the height bound for the width query.
     */
    public static final void measureOrPlace(Constraints measurable, FlowMeasurePolicy policy, long constraints, ActionCallback onPlaceable) {
        // A weight of exactly 0.0f selects the measuring branch. Any other weight, including a
        // negative one, takes the intrinsic-query branch.
        if (StringResources.weightOf(StringResources.parentDataOf(measurable)) == 0.0f) {
            StringResources.parentDataOf(measurable);
            Placeable placeable = measurable.measure(constraints);
            onPlaceable.invoke(placeable);
            policy.getClass();
            placeable.place();
            placeable.placeWithLayer();
            return;
        }
        // In the weighted branch, the maximum intrinsic width for an unbounded height is fed into
        // the minimum intrinsic height query, and the result is discarded.
        policy.getClass();
        measurable.minIntrinsicHeight(measurable.maxIntrinsicWidth(Integer.MAX_VALUE));
    }
    /**
     * Returns lhs × rhs for column-major 3×3 matrices. Each result entry is the dot product of a
     * row of lhs with a column of rhs. Multiplying the identity by any M gives back M.
     */
    public static final float[] multiplyMatrix3(float[] lhs, float[] rhs) {
        float[] result = new float[9];
        // If either input has fewer than nine entries, the result is an all-zero matrix and no
        // exception is thrown.
        if (lhs.length < 9 || rhs.length < 9) {
            return result;
        }
        // Index 0 is row 0, column 0: lhs row 0 (indices 0, 3, 6) dotted with rhs column 0
        // (indices 0, 1, 2).
        result[0] = (float) ((((lhs[3] * rhs[1]) + (lhs[0] * rhs[0])) + (lhs[6] * rhs[2])));
        result[1] = (float) ((((lhs[4] * rhs[1]) + (lhs[1] * rhs[0])) + (lhs[7] * rhs[2])));
        result[2] = (float) ((((lhs[5] * rhs[1]) + (lhs[2] * rhs[0])) + (lhs[8] * rhs[2])));
        result[3] = (float) ((((lhs[3] * rhs[4]) + (lhs[0] * rhs[3])) + (lhs[6] * rhs[5])));
        result[4] = (float) ((((lhs[4] * rhs[4]) + (lhs[1] * rhs[3])) + (lhs[7] * rhs[5])));
        result[5] = (float) ((((lhs[5] * rhs[4]) + (lhs[2] * rhs[3])) + (lhs[8] * rhs[5])));
        result[6] = (float) ((((lhs[3] * rhs[7]) + (lhs[0] * rhs[6])) + (lhs[6] * rhs[8])));
        result[7] = (float) ((((lhs[4] * rhs[7]) + (lhs[1] * rhs[6])) + (lhs[7] * rhs[8])));
        result[8] = (float) ((((lhs[5] * rhs[7]) + (lhs[2] * rhs[6])) + (lhs[8] * rhs[8])));
        return result;
    }

    /**
     * Applies a column-major 3×3 matrix to a 3-vector in place and returns the same array. Callers
     * that pass an array they still need will find it overwritten.
     */
    public static final float[] transformVector3(float[] matrix, float[] vector) {
        // Inputs that are too short come back unchanged instead of causing an index error.
        if (matrix.length < 9 || vector.length < 3) {
            return vector;
        }
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];
        // x, y and z are copied first because vector[0] and vector[1] are overwritten before the
        // later rows read them.
        vector[0] = (float) ((((matrix[3] * y) + (matrix[0] * x)) + (matrix[6] * z)));
        vector[1] = (float) ((((matrix[4] * y) + (matrix[1] * x)) + (matrix[7] * z)));
        vector[2] = (float) ((((y * matrix[5]) + (matrix[2] * x)) + (z * matrix[8])));
        return vector;
    }

    /**
     * Adds padding taken from a PaddingValues object to the modifier chain.
     */
    public static final Modifier withPaddingValues(Modifier modifier, PaddingValues paddingValues) {
        return modifier.then(new PaddingValuesModifier(paddingValues));
    }

    /**
     * Uses the same amount on all four sides of EdgeInsets.
     */
    public static final Modifier withUniformPadding(Modifier modifier, float f) {
        return modifier.then(new EdgeInsets(f, f, f, f));
    }

    /**
     * f goes to the first and third EdgeInsets slots and f2 to the second and fourth. For example,
     * (8, 4) gives EdgeInsets(8, 4, 8, 4).
     */
    public static final Modifier withHorizontalVertical(Modifier modifier, float f, float f2) {
        return modifier.then(new EdgeInsets(f, f2, f, f2));
    }

    /**
     * Bit 1 of i resets f to 0 and bit 2 resets f2 to 0, whatever was passed. For example, i = 3
     * makes both zero.
     */
    public static Modifier withHorizontalVerticalDefaults(Modifier modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        return withHorizontalVertical(modifier, f, f2);
    }

    public static final Modifier withEdges(Modifier modifier, float f, float f2, float f3, float f4) {
        return modifier.then(new EdgeInsets(f, f2, f3, f4));
    }

    /**
     * Each set bit of i zeroes one side: 1 clears f, 2 clears f2, 4 clears f3, 8 clears f4. For
     * example, mask 14 (8|4|2) keeps only f, which is how dividerLine passes a single 20 inset.
     */
    public static Modifier withEdgesDefaults(Modifier modifier, float f, float f2, float f3, float f4, int i) {
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        if ((i & 4) != 0) {
            f3 = 0.0f;
        }
        if ((i & 8) != 0) {
            f4 = 0.0f;
        }
        return withEdges(modifier, f, f2, f3, f4);
    }

    /**
     * Splits one CSV line into fields. A null line gives an empty list, and an empty string gives
     * a list with one empty field.
     */
    public static ArrayList parseCsvLine(String str) {
        ArrayList arrayList = new ArrayList();
        if (str == null) {
            return arrayList;
        }
        StringBuilder sb = new StringBuilder();
        boolean inQuotes = false;
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            // A quote outside a quoted run, or a quote inside one that is not doubled, only
            // switches inQuotes and is never copied. This lets quotes open and close anywhere in a
            // field.
            if (cCharAt == '\"') {
                // Inside quotes, a doubled quote stands for one literal quote. The extra i++ skips
                // its second half. Trace of a,"b,c","d""e": the fields are a, then b,c, then d"e.
                if (inQuotes && i + 1 < str.length() && str.charAt(i + 1) == '\"') {
                    sb.append('\"');
                    i++;
                } else {
                    inQuotes = !inQuotes;
                }
            } else if (cCharAt == ',' && !inQuotes) {
                // A comma ends the field only when outside quotes. The builder is cleared and
                // reused for the next field.
                arrayList.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(cCharAt);
            }
        }
        // The last field has no comma after it, so it is added after the loop. A trailing comma
        // therefore produces an empty last field.
        arrayList.add(sb.toString());
        return arrayList;
    }

    // Drops the highest-ranked removable OK candidates until the allowed count of distinct ones remains.
    public static boolean pruneCandidates(ArrayList candidates, HashSetHolder scorer, RouteOptions options) {
        // removed reports whether any candidate was dropped. selectCandidates uses it to decide
        // whether another refill round is needed.
        boolean removed = false;
        // The loop stops once the number of valid candidates (OK and distinct) is down to 1 when
        // keepOne is set, or down to 0 when it is not.
        while (countValidCandidates(candidates) > (options.keepOne ? 1 : 0)) {
            ArrayList removable = new ArrayList();
            for (Object obj : candidates) {
                ScoredCandidate candidate = (ScoredCandidate) obj;
                CandidateInfo info = candidate.info;
                // Only OK, distinct candidates can be removed. When capByScore is on, a candidate
                // that is not preferred and scores at or above scoreCap is kept out of the
                // removable set.
                if (info.status == JourneyStatus.OK && HashSetHolder.isDistinct(candidate, candidates) && (!options.capByScore || candidate.isPreferred() || scorer.scoreOf(candidate) < options.scoreCap)) {
                    removable.add(obj);
                }
            }
            ScoreFunction byScore = new ScoreFunction(scorer, (byte) 0);
            // The removable list is rebuilt on every pass, because each removal can change which
            // candidates count as distinct.
            ScoredCandidate worst = (ScoredCandidate) CollectionUtils.maxWithOrNull(removable, new LambdaComparator(byScore, (byte) 16));
            // If nothing qualifies, pruning stops even when the count is still above the limit.
            // This prevents an endless loop.
            if (worst == null) {
                break;
            }
            candidates.remove(worst);
            removed = true;
        }
        return removed;
    }

    /**
     * Loops because a single read may return fewer bytes than asked for. A request for 0 bytes
     * returns an empty array without reading.
     */
    public static byte[] readExactly(InputStream inputStream, int i) throws IOException {
        byte[] bArr = new byte[i];
        int i2 = 0;
        while (i2 < i) {
            // Each read asks only for the bytes still missing, starting at the current fill
            // offset.
            int i3 = inputStream.read(bArr, i2, i - i2);
            // A negative count means the stream ended early. This is reported through
            // Logger2.fail, and null is returned if that call comes back.
            if (i3 < 0) {
                Logger2.fail(StringBuilders.concatNumber(i, "Not enough bytes to read: "));
                return null;
            }
            i2 += i3;
        }
        return bArr;
    }

    /**
     * Inflates exactly expectedCompressedSize input bytes into a buffer of
     * expectedDecompressedSize bytes, reading the file in 2048-byte chunks. It throws
     * IllegalStateException when the input ends early, is malformed, or does not finish as a
     * complete stream.
     */
    public static byte[] inflateExact(FileInputStream in, int expectedCompressedSize, int expectedDecompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[expectedDecompressedSize];
            byte[] buffer = new byte[2048];
            int totalCompressedConsumed = 0;
            int totalDecompressedProduced = 0;

            // Reading stops when the stream is complete, when the Inflater asks for a preset
            // dictionary (none is ever supplied), or when the expected compressed size has been
            // fed.
            while (!inflater.finished() &&
                    !inflater.needsDictionary() &&
                    totalCompressedConsumed < expectedCompressedSize) {
                // read(buffer) may return fewer than 2048 bytes. Only the count actually returned
                // is handed to setInput and added to the total.
                int readCount = in.read(buffer);
                if (readCount < 0) {
                    String message = "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " +
                            expectedCompressedSize + " bytes";
                    throw new IllegalStateException(message);
                }
                // Each chunk replaces the Inflater's input before inflating.
                inflater.setInput(buffer, 0, readCount);

                try {
                    // Output is written at the running offset, and only the space still free in
                    // output may be filled, so inflation cannot write past the expected size.
                    int produced = inflater.inflate(output, totalDecompressedProduced, expectedDecompressedSize - totalDecompressedProduced);
                    totalDecompressedProduced += produced;
                    totalCompressedConsumed += readCount;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }

            // The input byte count must match exactly. A file that is too short or too long for
            // the stated size fails here.
            if (totalCompressedConsumed != expectedCompressedSize) {
                String message = "Didn't read enough bytes during decompression. " +
                        "expected=" + expectedCompressedSize + " actual=" + totalCompressedConsumed;
                throw new IllegalStateException(message);
            }

            // A matching byte count with an unfinished Inflater means the deflate stream was cut
            // off, so that is rejected as well.
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }

            return output;
        } finally {
            // end() releases the Inflater's native memory on every path, including the exception
            // paths above.
            inflater.end();
        }
    }

    /**
     * Writes the lowest length bytes of value, least significant first. For example, value 0x1234
     * with length 2 writes 0x34 then 0x12.
     */
    public static void writeLittleEndian(OutputStream out, long value, int length) throws IOException {
        byte[] buffer = new byte[length];
        for (int i = 0; i < length; i++) {
            // The 0xFFL mask keeps one byte per step; the (byte) cast then stores it as a signed
            // Java byte.
            buffer[i] = (byte) (value >> (i * 8) & 0xFFL);
        }
        out.write(buffer);
    }

    /**
     * Reverse of writeLittleEndian. The byte at position i is worth 256^i, so the bytes 0x34, 0x12
     * read back as 0x1234.
     */
    public static long readLittleEndianLong(InputStream in, int length) throws IOException {
        byte[] buffer = readExactly(in, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            // The & 0xFFL undoes Java's sign extension, so a byte 0xFF adds 255 instead of -1.
            value += (buffer[i] & 0xFFL) << (i * 8);
        }
        return value;
    }

    // Picks up to six candidates, then refills and prunes the selection in up to three rounds.
    public static List selectCandidates(SearchRequest request, ArrayList candidates, RouteOptions options) {
        // finalLimit is the number of valid candidates allowed to stay: 1 with keepOne, otherwise
        // 0. It uses the same rule as pruneCandidates.
        int finalLimit = options.keepOne ? 1 : 0;
        ReviewMode reviewMode = request.reviewMode;
        ReviewMode hidden = ReviewMode.HIDE;
        JourneyStatus ok = JourneyStatus.OK;
        ArrayList visible;
        // In HIDE mode only OK candidates are considered at all. In any other mode the caller's
        // list is used directly.
        if (reviewMode == hidden) {
            visible = new ArrayList();
            int size = candidates.size();
            int index = 0;
            while (index < size) {
                Object item = candidates.get(index);
                index++;
                if (((ScoredCandidate) item).info.status == ok) {
                    visible.add(item);
                }
            }
        } else {
            visible = candidates;
        }
        // With nothing to consider, the shared empty list is returned and no scorer is built.
        if (visible.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // One scorer serves the whole selection. Its score, gap and tie-break functions are all
        // computed against the visible set.
        HashSetHolder scorer = new HashSetHolder(request, visible);
        ArrayList selected = new ArrayList();
        ScoreFunction byScore = new ScoreFunction(scorer, (byte) 1);
        Comparator tieBreaker = scorer.tieBreaker();
        // remaining is a mutable copy of the visible list sorted by score and then by the
        // tie-breaker. The greedy loop removes candidates from it as it goes.
        List sorted = CollectionUtils.sortedWith(visible, new ThenComparator(byScore, tieBreaker));
        ArrayList remaining = new ArrayList(sorted);
        JourneyStatus review;
        while (true) {
            int size = selected.size();
            review = JourneyStatus.REVIEW;
            // The greedy pass ends at six selections or when no candidates remain.
            if (size >= 6 || remaining.isEmpty()) {
                break;
            }
            // Each step takes the remaining candidate with the best gap to what has already been
            // selected, with ties broken by the scorer. It is removed even if it is then rejected,
            // so each candidate is tried only once.
            GapFunction byGap = new GapFunction(scorer, selected, (byte) 1);
            Comparator gapTieBreaker = scorer.tieBreaker();
            Object best = CollectionUtils.maxWithOrNull(remaining, new ThenComparator(byGap, gapTieBreaker));
            best.getClass();
            ScoredCandidate candidate = (ScoredCandidate) best;
            remaining.remove(candidate);
            // The first pick is always accepted. The rules below apply only once something has
            // been selected.
            if (!selected.isEmpty()) {
                double score = scorer.scoreOf(candidate);
                double gap = scorer.gapTo(candidate, selected);
                boolean distinct = HashSetHolder.isDistinct(candidate, selected);
                JourneyStatus status = candidate.info.status;
                // An OK candidate that capByScore marks as capped (not preferred, with a score at
                // or above scoreCap) skips the inner checks and is added directly.
                if (status == ok) {
                    if (!options.capByScore || candidate.isPreferred() || !(score >= options.scoreCap)) {
                        // A distinct candidate is rejected if its station and line repeat an
                        // existing pick, or if the valid count already meets finalLimit.
                        if (distinct && (!isUniqueStation(candidate, selected) || countValidCandidates(selected) >= finalLimit)) {
                            continue;
                        }
                        // The !(x >= y) form also rejects a NaN score or gap, not only values
                        // below the minimum.
                        if (!(score >= options.minScore) || !(gap >= options.minGap)) {
                            continue;
                        }
                    }
                } else if (status != review || !isUniqueStation(candidate, selected)
                        || (distinct ? !(score >= options.minReviewScore) || !(scorer.reviewDistance(candidate, selected) >= options.minReviewDistance)
                                : !(score >= 40.0) || !(gap >= options.minReviewGap))) {
                    // Any status other than OK or REVIEW is rejected here. A REVIEW candidate
                    // needs a unique station and then either the review-score and review-distance
                    // minimums (if distinct) or a score of at least 40 and the review gap (if
                    // not).
                    continue;
                }
            }
            // Reached by the first pick, by capped OK picks, and by any candidate that passed the
            // checks above.
            selected.add(candidate);
        }
        // If nothing was selected, the top visible candidate under the fallback score is added, so
        // a non-empty input never produces an empty result.
        if (selected.isEmpty()) {
            ScoreFunction fallbackScore = new ScoreFunction(scorer, (byte) 2);
            Comparator fallbackTieBreaker = scorer.tieBreaker();
            Object best = CollectionUtils.maxWithOrNull(visible, new ThenComparator(fallbackScore, fallbackTieBreaker));
            best.getClass();
            selected.add(best);
        }
        // At most three prune-and-refill rounds run. Each round can drop valid candidates and then
        // top the selection back up to six from the candidates still unused.
        for (int round = 0; round < 3; round++) {
            int sizeBefore = selected.size();
            // Pruning runs before the unused pool is built, so candidates dropped in this round
            // return to the pool.
            boolean pruned = pruneCandidates(selected, scorer, options);
            ArrayList selectedIds = new ArrayList(IterableUtils.collectionSizeOrDefault(selected, 10));
            int selectedSize = selected.size();
            int selectedIndex = 0;
            while (selectedIndex < selectedSize) {
                Object item = selected.get(selectedIndex);
                selectedIndex++;
                selectedIds.add(((ScoredCandidate) item).info.id);
            }
            // Membership is decided by info.id. Any visible candidate whose id is already selected
            // stays out of the pool, even if it is a different object.
            Set usedIds = CollectionUtils.toMutableSet(selectedIds);
            ArrayList unused = new ArrayList();
            int visibleSize = visible.size();
            int visibleIndex = 0;
            while (visibleIndex < visibleSize) {
                Object item = visible.get(visibleIndex);
                visibleIndex++;
                if (!usedIds.contains(((ScoredCandidate) item).info.id)) {
                    unused.add(item);
                }
            }
            ArrayList pool = new ArrayList(unused);
            // The refill ranks by gap using GapFunction with mode 0, unlike the greedy pass, and
            // stops at six selections.
            while (selected.size() < 6 && !pool.isEmpty()) {
                GapFunction byGap = new GapFunction(scorer, selected, (byte) 0);
                Comparator gapTieBreaker = scorer.tieBreaker();
                // As in the greedy pass, every candidate taken from the pool is removed whether it
                // is accepted or not.
                Object best = CollectionUtils.maxWithOrNull(pool, new ThenComparator(byGap, gapTieBreaker));
                best.getClass();
                ScoredCandidate candidate = (ScoredCandidate) best;
                CandidateInfo info = candidate.info;
                JourneyStatus status = info.status;
                pool.remove(candidate);
                double score = scorer.scoreOf(candidate);
                accept: {
                    // The accept block exits to the add step below. Each continue rejects the
                    // current pool candidate and moves on to the next.
                    if (status == ok) {
                        // OK candidates must first reach minFillScore.
                        if (score < options.minFillScore) {
                            continue;
                        }
                        String lineName = ListUtil.getLineName(info);
                        int sameLineCount;
                        if (selected.isEmpty()) {
                            sameLineCount = 0;
                        } else {
                            int size = selected.size();
                            int index = 0;
                            sameLineCount = 0;
                            while (index < size) {
                                Object other = selected.get(index);
                                index++;
                                // Counts selections on the same line. The ++count < 0 check only
                                // triggers on int overflow, which throws through
                                // throwCountOverflow.
                                if (ListUtil.getLineName(((ScoredCandidate) other).info).equals(lineName) && ++sameLineCount < 0) {
                                    Clickable.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // At most five selections from one line may already exist when a refill
                        // candidate is checked.
                        if (sameLineCount >= 6) {
                            continue;
                        }
                        // A distinct OK candidate is rejected when the valid quota is already met.
                        // Otherwise it must reach minUniqueFillScore for a new station or
                        // minSharedFillScore for a station already selected.
                        if (HashSetHolder.isDistinct(candidate, selected) && (countValidCandidates(selected) >= finalLimit
                                || (isUniqueStation(candidate, selected) ? !(score >= options.minUniqueFillScore) : !(score >= options.minSharedFillScore)))) {
                            continue;
                        }
                    } else {
                        // Non-OK refill candidates must be REVIEW and on a unique station. Other
                        // statuses are never refilled.
                        if (status != review || !isUniqueStation(candidate, selected)) {
                            continue;
                        }
                        // A REVIEW score of at least 26 is accepted outright. Lower scores go
                        // through the override path below and are rejected unless it breaks out to
                        // accept.
                        if (!(score >= 26.0)) {
                            List allCandidates = (List) scorer.allCandidates;
                            // When showAllReviews is set, or when the candidate has no reasons, a
                            // low-scoring review is simply rejected.
                            if (!((FilterSettings) scorer.settings).showAllReviews) {
                                ArrayList reasons = info.reasons;
                                if (status == review && !reasons.isEmpty()) {
                                    // only review reasons relative to other finals may be overridden
                                    reasonCheck: {
                                        if (!reasons.isEmpty()) {
                                            int size = reasons.size();
                                            int index = 0;
                                            String reason;
                                            // The do-while skips over the four relative reasons.
                                            // Reaching the end of the list means every reason was
                                            // relative, and control breaks out to the trip checks.
                                            // Finding any other reason ends the loop and leads to
                                            // rejection.
                                            do {
                                                if (index >= size) {
                                                    break reasonCheck;
                                                }
                                                Object item = reasons.get(index);
                                                index++;
                                                reason = (String) item;
                                            } while (RouteUiKt.equalsNullSafe(reason, "review_dominated_by_candidate")
                                                    || RouteUiKt.equalsNullSafe(reason, "review_duration_too_long_vs_best_final")
                                                    || RouteUiKt.equalsNullSafe(reason, "review_arrival_too_late_vs_best_final")
                                                    || RouteUiKt.equalsNullSafe(reason, "review_depart_too_early_vs_best_final"));
                                            // At least one reason is not relative to other
                                            // candidates, so this review cannot be overridden.
                                            continue;
                                        }
                                    }
                                    // Without a trip key there is nothing to compare against, so
                                    // control falls through to the rejection at the end of the
                                    // branch.
                                    TripKey tripKey = HashSetHolder.tripKeyOf(info);
                                    if (tripKey != null) {
                                        int stationId = tripKey.stationId;
                                        ArrayList sameTrip = new ArrayList();
                                        // sameTrip collects every candidate, in any status, that
                                        // shares route, station and departure time with this one.
                                        // The candidate itself is always included.
                                        for (Object other : allCandidates) {
                                            TripKey otherKey = HashSetHolder.tripKeyOf(((ScoredCandidate) other).info);
                                            if (otherKey != null && (otherKey.routeId == tripKey.routeId && otherKey.stationId == stationId && otherKey.departureTime == tripKey.departureTime)) {
                                                sameTrip.add(other);
                                            }
                                        }
                                        ComparatorKey keyComparator = new ComparatorKey(scorer);
                                        LambdaComparator comparator1 = new LambdaComparator(keyComparator, (byte) 10);
                                        LambdaComparator comparator2 = new LambdaComparator(comparator1, (byte) 11);
                                        LambdaComparator comparator3 = new LambdaComparator(comparator2, (byte) 12);
                                        // Only the best member of its trip group under the chained
                                        // comparators may be overridden. The others are rejected.
                                        if ((ScoredCandidate) CollectionUtils.maxWithOrNull(sameTrip, new LambdaComparator(comparator3, (byte) 13)) == candidate) {
                                            for (ScoredCandidate other : (List<ScoredCandidate>) allCandidates) {
                                                if (candidate != other) {
                                                    CandidateInfo otherInfo = other.info;
                                                    if (otherInfo.status == ok) {
                                                        TripKey otherKey = HashSetHolder.tripKeyOf(otherInfo);
                                                        // A candidate can be compared only with an OK one on
                                                        // the same route and station that departs at least
                                                        // 1200 departure-time units earlier.
                                                        if (otherKey != null && otherKey.routeId == tripKey.routeId && otherKey.stationId == stationId
                                                                && tripKey.departureTime - otherKey.departureTime >= 1200) {
                                                            TripStats stats = info.stats;
                                                            int duration = stats.duration;
                                                            TripStats otherStats = otherInfo.stats;
                                                            // The candidate's extra total duration must exceed
                                                            // its extra ride duration (floored at 0). For
                                                            // example, 600 more in total but only 200 more
                                                            // riding qualifies, because 600 > 200.
                                                            if (duration - otherStats.duration > Math.max(0, stats.rideDuration - otherStats.rideDuration)) {
                                                                TripStats candidateStats = info.stats;
                                                                int walkDuration = candidateStats.walkDuration;
                                                                TripStats comparedStats = otherInfo.stats;
                                                                // Walking may be at most 900 more than the OK
                                                                // candidate's, transfers at most one more, and
                                                                // waiting at most 300 more.
                                                                if (walkDuration <= comparedStats.walkDuration + 900 && candidateStats.transferCount <= comparedStats.transferCount + 1
                                                                        && candidateStats.waitDuration <= comparedStats.waitDuration + 300) {
                                                                    Long sortKey = UiHelpers.sortKeyOf(info);
                                                                    Long otherSortKey = UiHelpers.sortKeyOf(otherInfo);
                                                                    // This continue moves on to the next OK candidate,
                                                                    // not the next pool entry. The review is accepted at
                                                                    // the first comparison where its sort key is not
                                                                    // later than the other's, or where the other has no
                                                                    // sort key.
                                                                    if (otherSortKey != null && (sortKey == null || sortKey > otherSortKey)) {
                                                                        continue;
                                                                    }
                                                                    // Leaves the accept block and falls through to the
                                                                    // add step.
                                                                    break accept;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Every low-score review that did not break out of accept ends up here
                            // and is rejected.
                            continue;
                        }
                    }
                }
                // Updating usedIds keeps the id set in line with selected for the rest of the
                // round.
                usedIds.add(info.id);
                selected.add(candidate);
            }
            // When a round neither prunes nor adds anything, later rounds would repeat the same
            // work, so the loop ends early.
            if (!pruned && selected.size() == sizeBefore) {
                break;
            }
        }
        // A final prune enforces the valid-candidate limit again after the last refill, which may
        // have added candidates past finalLimit.
        pruneCandidates(selected, scorer, options);
        return selected;
    }

    /**
     * Writes the low 16 bits of s as two bytes, low byte first.
     */
    public static void writeShortLE(ByteArrayOutputStream out, int s) throws IOException {
        writeLittleEndian(out, s, 2);
    }

    /**
     * Combines the display density with the user's font scale and a font-scaling curve into one
     * DensityConverter.
     */
    public static final DensityConverter resolveDensity(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        float density = context.getResources().getDisplayMetrics().density;
        // forScale returns null when there is no known curve for this scale. In that case
        // FontScaleFallback is built directly from the raw scale value.
        FontScaleSpec scaleCurve = FontScaleCache.forScale(fontScale);
        if (scaleCurve == null) {
            scaleCurve = new FontScaleFallback(fontScale);
        }
        return new DensityConverter(density, fontScale, scaleCurve);
    }

    /**
     * Restart-group wrapper for arrangedBoxImpl. On the execute path it always uses
     * Colors.topAlignment instead of the alignment argument, and when bit 0x10 of defaults is set
     * it replaces maxLines with Integer.MAX_VALUE.
     */
    public static final void arrangedBox(
            Modifier modifier,
            NestedScrollDispatcher nestedScrollDispatcher,
            DrawableSizer drawableSizer,
            Arrangement alignment,
            int maxLines,
            int maxItemsInEachRow,
            ComposableLambda composableLambda,
            Composer id,
            int changed,
            int defaults
    ) {
        id.startRestartGroup(-1303174015);
        int dirty;
        // Each parameter has a bit group in changed. When a caller leaves the group at 0, the
        // composer decides whether the value changed: 4 means changed and 2 means unchanged for
        // the first parameter, 32 and 16 for the second.
        if ((changed & 6) == 0) {
            dirty = changed | (id.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= id.changed(nestedScrollDispatcher) ? 32 : 16;
        }
        int maxLinesDefault = defaults & 0x10;
        // A defaulted maxLines is marked with fixed bits instead of being compared, because the
        // default replaces the caller's value anyway. The trailing 0x30000 marks the next
        // parameter's slot in the same fixed way.
        int flags = (maxLinesDefault != 0 ? dirty | 0x6c00 : dirty | 0xc00 | (id.changedInt(maxLines) ? 16384 : 8192)) | 0x30000;
        Arrangement resolvedAlignment;
        // Execution is skipped only when recomposition is not forced and every tracked parameter
        // is known unchanged. The masked bits then equal 599186.
        if (id.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            // This value is also what the restart block captures below, so a later recomposition
            // passes topAlignment back in.
            resolvedAlignment = Colors.topAlignment;
            if (maxLinesDefault != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            arrangedBoxImpl(
                    modifier,
                    nestedScrollDispatcher,
                    drawableSizer,
                    resolvedAlignment,
                    maxLines,
                    ComposeKeys.defaultOverflow,
                    composableLambda,
                    id,
                    flags & 0xe | 0x180000 | flags & 0x70 | 0xd80 | flags & 0xe000 | 0xc30000
            );
            // Setting this after the call affects only the value captured by the restart block.
            maxItemsInEachRow = Integer.MAX_VALUE;
        } else {
            id.skipToGroupEnd();
            resolvedAlignment = alignment;
        }
        // endRestartGroup returns null when nothing in the group read observable state. Only a
        // non-null scope needs a re-invocation block.
        ScopeUpdate scope = id.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableWrapper(modifier, nestedScrollDispatcher, drawableSizer, resolvedAlignment, maxLines, maxItemsInEachRow, composableLambda, changed, defaults);
        }
    }

    /**
     * Emits one layout node driven by a FlowMeasurePolicy. The remembered values keep the state
     * holder, policy, content list and measure policy across recompositions and rebuild each one
     * only when its inputs change. Each rememberedValue call reads the next slot, so these blocks
     * must keep their order.
     */
    public static final void arrangedBoxImpl(Modifier modifier, NestedScrollDispatcher nestedScrollDispatcher, DrawableSizer drawableSizer, Arrangement arrangement, int maxLines, ComposeKeys mutableState, ComposableLambda composableLambda, Composer id, int changed) {
        id.startRestartGroup(-1956591841);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (id.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= id.changed(nestedScrollDispatcher) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= id.changed(drawableSizer) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= id.changed(arrangement) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= id.changedInt(maxLines) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= id.changedInt(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= id.changed(mutableState) ? 1048576 : 524288;
        }
        int flags = (changed & 0xc00000) == 0 ? dirty | (id.changedInstance(composableLambda) ? 8388608 : 4194304) : dirty;
        // 0x492493 selects the low bit of each parameter group. A result of 4793490 means every
        // group reports "unchanged", so the body can be skipped.
        if (id.shouldExecute(flags & 1, (flags & 0x492493) != 4793490)) {
            int stateBits = flags & 0x380000;
            // stateBits equal to 1048576 is the "changed" marker for mutableState, which forces a
            // new StateHolder.
            int stateChanged = stateBits == 1048576 ? 1 : 0;
            // First remembered slot: the StateHolder shared with the measure policy below.
            Object rememberedState = id.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (stateChanged != 0 || rememberedState == empty) {
                mutableState.getClass();
                rememberedState = new StateHolder();
                id.updateRememberedValue(rememberedState);
            }
            StateHolder stateHolder = (StateHolder) rememberedState;
            int shifted = flags >> 3;
            // Each term is true when a policy input either has uncertain bits and the composer
            // reports a change, or carries an explicit "changed" mark. A new StateHolder also
            // invalidates the policy.
            boolean policyInvalid = ((shifted & 0xe ^ 6) > 4 && id.changed(nestedScrollDispatcher) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && id.changed(drawableSizer) || (shifted & 0x30) == 32)
                    | ((shifted & 0x380 ^ 0x180) > 256 && id.changed(arrangement) || (shifted & 0x180) == 256)
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && id.changedInt(maxLines) || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && id.changedInt(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384) | id.changed(stateHolder);
            Object rememberedPolicy = id.rememberedValue();
            if (policyInvalid || rememberedPolicy == empty) {
                // Horizontal spacing comes from nestedScrollDispatcher and vertical spacing from
                // drawableSizer. Both are read only when the policy is rebuilt.
                float spacing = nestedScrollDispatcher.spacing();
                ParentWrapper jj = new ParentWrapper(arrangement);
                float verticalSpacing = drawableSizer.spacing();
                FlowMeasurePolicy policy = new FlowMeasurePolicy(nestedScrollDispatcher, drawableSizer, spacing, jj, verticalSpacing, maxLines, stateHolder);
                id.updateRememberedValue(policy);
                rememberedPolicy = policy;
            }
            FlowMeasurePolicy flowPolicy = (FlowMeasurePolicy) rememberedPolicy;
            // The content list is rebuilt when mutableState, the content lambda or the
            // Integer.MAX_VALUE slot is marked as changed.
            int contentChanged = (stateBits == 1048576 ? 1 : 0) | ((flags & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((flags & 0x70000) == 131072 ? 1 : 0);
            Object rememberedContent = id.rememberedValue();
            if (contentChanged != 0 || rememberedContent == empty) {
                ArrayList contentList = new ArrayList();
                rememberedContent = contentList;
                // The caller's content is wrapped in one keyed ComposableLambda inside a list, and
                // ListContent turns that list into the node's children.
                ComposableHolder holder = new ComposableHolder(composableLambda, (byte) 2);
                contentList.add(new ComposableLambda(-1192950673, true, holder));
                mutableState.getClass();
                id.updateRememberedValue(rememberedContent);
            }
            List list = (List) rememberedContent;
            ListContent hv = new ListContent(list);
            ComposableLambda composableLambda1 = new ComposableLambda(1271844412, true, hv);
            // The measure policy wrapper is keyed on the FlowMeasurePolicy instance, so it changes
            // only when that policy was rebuilt above.
            boolean policyChanged = id.changed(flowPolicy);
            Object next2 = id.rememberedValue();
            if (policyChanged || next2 == empty) {
                next2 = new DerivedValue(flowPolicy);
                id.updateRememberedValue(next2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) next2;
            // The compound key hash, the current composition locals and the resolved modifier are
            // all captured before the node is started.
            int hashCode = Long.hashCode(id.compoundKeyHash);
            CompositionLocalRef localMap = id.currentCompositionLocalMap();
            Modifier resolvedModifier = MetroUiKt.resolveModifierWithKey(id, modifier);
            VectorPainterKt.companion.getClass();
            // A fresh node is created while inserting. Otherwise the existing node is reused, and
            // the setters below update only what differs.
            id.startReusableNode();
            if (id.inserting) {
                id.createNode(EffectKeys.nodeFactory);
            } else {
                id.useNode();
            }
            // The measure policy, locals and key hash are applied before applyPending, and the
            // modifier after it. StringFormat.content then closes the node with the children.
            ByteUtils.set(ComposeKeys.setMeasurePolicy, id, measurePolicy);
            ByteUtils.set(ComposeKeys.setCompositionLocalMap, id, localMap);
            Integer integer = hashCode;
            ByteUtils.set(ComposeKeys.setCompositeKeyHash, id, integer);
            ByteUtils.applyPending(id);
            ByteUtils.set(ComposeKeys.setModifier, id, resolvedModifier);
            StringFormat.content(0, composableLambda1, id, true);
        } else {
            id.skipToGroupEnd();
        }
        ScopeUpdate scope = id.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableUpdater(modifier, nestedScrollDispatcher, drawableSizer, arrangement, maxLines, mutableState, composableLambda, changed);
        }
    }

    /**
     * Draws a one-unit-high spacer in the palette's divider color across the full row.
     */
    public static final void dividerLine(int changed, Composer id) {
        id.startRestartGroup(-1148394731);
        if (id.shouldExecute(changed & 1, changed != 0)) {
            // Mask 14 zeroes every inset except the first, so the divider is indented by 20 on one
            // side only.
            Checks.spacer(id, ColorSpec.background(PaddingModifiers.height(withEdgesDefaults(PaddingModifiers.empty, 20.0f, 0.0f, 0.0f, 0.0f, 14), 1.0f), ((SyteVanPalette) id.consume(ThemeKey.localPalette)).dividerColor, ContractBlock.rectangle));
        } else {
            id.skipToGroupEnd();
        }
        ScopeUpdate scope = id.endRestartGroup();
        if (scope != null) {
            scope.block = new RouteDividerWrapper(changed, (byte) 19);
        }
    }

    /**
     * Wraps the caller's content in a column whose background is clipped to 24-unit rounded
     * corners and filled with the card color.
     */
    public static final void cardColumn(ComposableLambda composableLambda, Composer id, int changed) {
        id.startRestartGroup(-1864565325);
        if (id.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The clip comes before the background in the chain, so the fill follows the rounded
            // shape. Content padding is added on the outside of both.
            Modifier modifier = UiHelpers.withContentPadding(ColorSpec.background(RouteUiKt.clip(PaddingModifiers.empty, ShapeFactory.rounded(24.0f)), ((SyteVanPalette) id.consume(ThemeKey.localPalette)).cardColor, ContractBlock.rectangle));
            ColumnMeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment2.top, Colors.startAlignment, id, 0);
            int hashCode = Long.hashCode(id.compoundKeyHash);
            CompositionLocalRef localMap = id.currentCompositionLocalMap();
            Modifier resolvedModifier = MetroUiKt.resolveModifierWithKey(id, modifier);
            VectorPainterKt.companion.getClass();
            id.startReusableNode();
            if (id.inserting) {
                id.createNode(EffectKeys.nodeFactory);
            } else {
                id.useNode();
            }
            ByteUtils.set(ComposeKeys.setMeasurePolicy, id, measurePolicy);
            ByteUtils.set(ComposeKeys.setCompositionLocalMap, id, localMap);
            Integer integer = hashCode;
            ByteUtils.set(ComposeKeys.setCompositeKeyHash, id, integer);
            ByteUtils.applyPending(id);
            ByteUtils.set(ComposeKeys.setModifier, id, resolvedModifier);
            // 54 is passed as the change bits for the content lambda's parameters, so the
            // content's own skip checks use fixed flags for its scope and composer.
            Integer integer1 = 54;
            composableLambda.invoke(ColumnScopeImpl.INSTANCE, id, integer1);
            id.endGroup(true);
        } else {
            id.skipToGroupEnd();
        }
        ScopeUpdate scope = id.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableHolder(composableLambda, changed, (byte) 4);
        }
    }

    /**
     * Renders a selectable row at least 56 units high. The title fills the remaining width, and a
     * 20-unit check icon appears only when checked is true.
     */
    public static final void checkRow(String str, boolean checked, Callable onClick, Composer id, int changed) {
        str.getClass();
        onClick.getClass();
        id.startRestartGroup(-459042979);
        // The three parameters use bit groups 4/2, 32/16 and 256/128. Their low bits, 0x93, equal
        // 146 when nothing changed.
        int dirty = changed | (id.changed(str) ? 4 : 2) | (id.changedBoolean(checked) ? 32 : 16) | (id.changedInstance(onClick) ? 256 : 128);
        if (id.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SyteVanPalette palette = (SyteVanPalette) id.consume(ThemeKey.localPalette);
            // selectable receives the checked flag, so accessibility reports the selection state.
            // The 20/10/20/10 insets are applied outside the clickable area.
            Modifier modifier = withEdges(Clickable.selectable(PaddingModifiers.heightIn(ColorSpec.background(PaddingModifiers.empty, palette.cardColor, ContractBlock.rectangle), 56.0f, 0.0f, 2), checked, false, new ClickableHelper(3), onClick, 10), 20.0f, 10.0f, 20.0f, 10.0f);
            RowMeasure rowPolicy = RowLayout.measurePolicy(new BadgeConfig(12.0f, true, new Logger2((byte) 0)), Colors.centerVertically, id, 54);
            int hashCode = Long.hashCode(id.compoundKeyHash);
            CompositionLocalRef localMap = id.currentCompositionLocalMap();
            Modifier resolvedModifier = MetroUiKt.resolveModifierWithKey(id, modifier);
            VectorPainterKt.companion.getClass();
            id.startReusableNode();
            if (id.inserting) {
                id.createNode(EffectKeys.nodeFactory);
            } else {
                id.useNode();
            }
            ByteUtils.set(ComposeKeys.setMeasurePolicy, id, rowPolicy);
            ByteUtils.set(ComposeKeys.setCompositionLocalMap, id, localMap);
            Integer integer = hashCode;
            ByteUtils.set(ComposeKeys.setCompositeKeyHash, id, integer);
            ByteUtils.applyPending(id);
            // The text gets a weight of 1, so it takes all width not used by the icon.
            TextStyle textModifier = StringBuilders.weightedModifier(id, resolvedModifier, ComposeKeys.setModifier, 1.0f, true);
            long textColor = palette.textColor;
            TextStyleHolder titleStyle = ((TypographyValues) id.consume(TypographyLocal.local)).titleStyle;
            long fontSize = ColorUtils.sp(16);
            long lineHeight = ColorUtils.sp(20);
            TextLayout.text(str, textModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(titleStyle, 0L, fontSize, TextDecoration.medium, null, 0L, lineHeight, null, 0, 16646137), id, dirty & 0xe, 0, 131064);
            // Each branch opens its own replace group with a distinct key, so switching checked on
            // or off swaps a whole group and keeps the slot table consistent.
            if (checked) {
                id.startReplaceGroup(-1404185688);
                IconBlock.icon(Icons2.check(), null, PaddingModifiers.size(ComposeLayout.root, 20.0f), palette.accentColor, id, 432, 0);
                id.endGroup(false);
            } else {
                id.startReplaceGroup(-1403969463);
                id.endGroup(false);
            }
            id.endGroup(true);
        } else {
            id.skipToGroupEnd();
        }
        ScopeUpdate scope = id.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableLambdaWrapper2(str, checked, onClick, changed, (byte) 6);
        }
    }

    /**
     * Each set bit of i zeroes one value: 1 clears f, 2 clears f2, 4 clears f3, 8 clears f4.
     */
    public static PaddingInsets paddingInsets(float f, float f2, float f3, float f4, int i) {
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        if ((i & 4) != 0) {
            f3 = 0.0f;
        }
        if ((i & 8) != 0) {
            f4 = 0.0f;
        }
        return new PaddingInsets(f, f2, f3, f4);
    }

    /**
     * Renders a pill-shaped two-tab bar with the metro and network labels. When the font is scaled
     * up, the bar is widened so that the longer label still fits.
     */
    public static final void tabHeader(Callable onMetroClick, Callable onNetworkClick, Modifier modifier, Composer id, int changed) {
        onMetroClick.getClass();
        onNetworkClick.getClass();
        id.startRestartGroup(420792627);
        int dirty = changed | (id.changedInstance(onMetroClick) ? 4 : 2) | (id.changedInstance(onNetworkClick) ? 32 : 16) | (id.changed(modifier) ? 256 : 128);
        if (id.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SyteVanPalette palette = (SyteVanPalette) id.consume(ThemeKey.localPalette);
            String stringResource = StringResources.getStringResource(R.string.tab_metro, id);
            String stringResource2 = StringResources.getStringResource(R.string.tab_network, id);
            TextStyleHolder textStyleHolder = ((TypographyValues) id.consume(TypographyLocal.local)).bodyStyle;
            long fontSize = ColorUtils.sp(14);
            long lineHeight = ColorUtils.sp(20);
            TextStyleHolder textStyleHolderCopy = TextStyleHolder.copy(textStyleHolder, 0L, fontSize, TextDecoration.medium, null, 0L, lineHeight, null, 0, 16646137);
            Density density = (Density) id.consume(Dimens.localDensity);
            float width;
            // Labels are measured only when the font scale is above 1. At normal scale the fixed
            // tabBarWidth is used and no text measurer is remembered.
            if (density.getFontScale() > 1.0f) {
                id.startReplaceGroup(-1175839287);
                TextMeasurer textMeasurer = OffsetMath.rememberTextMeasurer(id);
                Iterator it = Clickable.listOf(new String[]{stringResource, stringResource2}).iterator();
                // The widest label is found by measuring each one. The width sits in the upper 32
                // bits of the packed size, which is why the code shifts right by 32.
                if (!it.hasNext()) {
                    Assertions.unreachable();
                    return;
                }
                // widest tab label in pixels
                int maxTextWidth = (int) (TextMeasurer.measure(textMeasurer, (String) it.next(), textStyleHolderCopy, 0L, 1012).size >> 32);
                while (it.hasNext()) {
                    int textWidth = (int) (TextMeasurer.measure(textMeasurer, (String) it.next(), textStyleHolderCopy, 0L, 1012).size >> 32);
                    if (maxTextWidth < textWidth) {
                        maxTextWidth = textWidth;
                    }
                }
                // Label width in dp plus 24 for padding. For example, a label 100 dp wide gives
                // tabWidth 124.
                float tabWidth = density.pxIntToDp(maxTextWidth) + 20.0f + 4.0f;
                width = Dimensions.tabBarWidth;
                // Two tabs of 124 need 248. If that exceeds tabBarWidth, the bar becomes (124 +
                // 16) × 2 = 280. Otherwise the standard width stays.
                if (DpMath.compare(tabWidth * 2.0f, width) > 0) {
                    width = (tabWidth + 16.0f) * 2.0f;
                }
                id.endGroup(false);
            } else {
                id.startReplaceGroup(654825324);
                id.endGroup(false);
                width = Dimensions.tabBarWidth;
            }
            // Dark theme uses the palette's tab color. Light theme uses the fixed tabBarColor.
            long color = ColorSpec.isDarkTheme(id) ? palette.darkTabColor : Dimensions.tabBarColor;
            Surfaces.surface(PaddingModifiers.height(PaddingModifiers.width(modifier, width), Dimensions.tabBarHeight), ShapeFactory.pillShape, color, 0L, 0.0f, Dimensions.tabBarElevation, null,
                    ComposableFactory.rememberLambda(-681359176, new ShareRequest(stringResource, textStyleHolderCopy, onMetroClick, stringResource2, onNetworkClick), id), id, 12582912, 88);
        } else {
            id.skipToGroupEnd();
        }
        ScopeUpdate scope = id.endRestartGroup();
        if (scope != null) {
            scope.block = new TabHeaderWrapper(onMetroClick, onNetworkClick, modifier, changed, (byte) 1);
        }
    }

    public static final void routeSearchHeader(ChipData chipData, RouteEventData eventData, Callable onSwap,
            SuspendFunction2 suspendFunction2,
            ActionCallback callback,
            ActionCallback callback2,
            ActionCallback callback3,
            Modifier modifier, Composer composer, int changed) {

        // Builds the header strings for a route search from chipData: origin and destination names
        // looked up by index in the station list, and a time label. It then wires remembered
        // callbacks into RouteDetailsLayout.
        TimeMode timeMode = chipData.timeMode;
        eventData.getClass();
        onSwap.getClass();
        suspendFunction2.getClass();
        callback.getClass();
        callback2.getClass();
        callback3.getClass();
        composer.startRestartGroup(1367230781);
        // The seven tracked parameters take bit groups 4/2 through 1048576/524288. Their low bits,
        // 0x492493, equal 4793490 when none changed.
        int dirty = changed | (composer.changedInstance(chipData) ? 4 : 2) | (composer.changedInstance(eventData) ? 32 : 16) | (composer.changedInstance(onSwap) ? 256 : 128) | (composer.changedInstance(suspendFunction2) ? 2048 : 1024) | (composer.changedInstance(callback) ? 16384 : 8192) | (composer.changedInstance(callback2) ? 131072 : 65536) | (composer.changedInstance(callback3) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {

            // The mode state is remembered with chipData as the key input, so new chip data resets
            // the selected mode. The initializer is remembered in its own slot.
            Object[] inputs = {chipData};
            Object rememberedInit = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (rememberedInit == empty) {
                rememberedInit = new SerializerInit((byte) 25);
                composer.updateRememberedValue(rememberedInit);
            }
            MutableState modeState = (MutableState) ColorUtils.rememberArray(inputs, (Callable) rememberedInit, composer, 48);
            Context context = (Context) composer.consume(LocalContextKey.localContext);
            context.getClass();

            StationRepository stationRepository = StationRepository.INSTANCE;
            SiteLanguage siteLanguage = StationRepository.getData().language;
            List list = (List) StationRepository.getData().stationList.value;
            Number origin = chipData.originIndex;

            // A missing origin index is reported through Logger2.fail, and the body stops there.
            if (origin == null) {
                Logger2.fail("Required value was null.");
                return;
            }

            // The index refers to the station list currently loaded in StationRepository, and the
            // name is resolved in the site's language.
            String originName = siteLanguage.resolveEntry((StationRow) list.get(origin.intValue()));
            SiteLanguage siteLanguage2 = StationRepository.getData().language;
            List list2 = (List) StationRepository.getData().stationList.value;
            Number dest = chipData.destinationIndex;

            if (dest == null) {
                Logger2.fail("Required value was null.");
                return;
            }

            String destName = siteLanguage2.resolveEntry((StationRow) list2.get(dest.intValue()));
            int minutes = chipData.minutes;
            String timeFormatted = Colors.formatDate(chipData.date);
            String categorySuffix = " \u00b7 ".concat(Colors.describePreference(context, chipData.preference));
            String timeLabel;

            // Ordinal 0 is a time mode that is not yet resolved. Ordinals 1 and 2 add the
            // formatted minutes before the depart or arrive word, and 3 and 4 use only the
            // first-train or last-train label.
            switch (timeMode.ordinal()) {
                case 0:
                    Logger2.fail("Route form must be resolved before search.");
                    return;

                case 1:
                    timeLabel = StringFormat.concat(Colors.formatMinutes(minutes), " ", context.getString(R.string.time_mode_depart));
                    break;

                case 2:
                    timeLabel = StringFormat.concat(Colors.formatMinutes(minutes), " ", context.getString(R.string.time_mode_arrive));
                    break;

                case 3:
                    String label = context.getString(R.string.time_mode_first_train);
                    label.getClass();
                    timeLabel = label;
                    break;

                case 4:
                    String labelLast = context.getString(R.string.time_mode_last_train);
                    labelLast.getClass();
                    timeLabel = labelLast;
                    break;

                default:
                    Assertions.failUnknownOrdinal();
                    return;
            }

            // Result shape: formatted date, a space, the time label, then " · " and the preference
            // description.
            String fullTimeLabel = new StringBuilder(timeFormatted).append(" ").append(timeLabel).append(categorySuffix).toString();

            RouteHeaderData headerData = new RouteHeaderData(originName, destName, fullTimeLabel);

            // eventBits keeps eventData's group and is forwarded unchanged, because eventData sits
            // in the same parameter position in RouteDetailsLayout.
            int eventBits = dirty & 0x70;
            // The effect block is rebuilt when eventData, callback2, chipData or callback3
            // changes. The | operator evaluates every changed call, so each slot is consulted on
            // every pass.
            boolean shouldUpdate = (eventBits == 32 || composer.changedInstance(eventData))
                    | (dirty & 0x70000) == 131072
                    | composer.changedInstance(chipData)
                    | (dirty & 0x380000) == 1048576;

            Object rememberedValue = composer.rememberedValue();
            boolean flagTrue;
            // The remembered PointerScope is reused when nothing it captures has changed.
            if (!shouldUpdate && rememberedValue != empty) {
                flagTrue = true;
            } else {
                flagTrue = true;
                PointerScope pointerScope = new PointerScope(eventData, callback2, chipData, callback3, null, (byte) 13);
                composer.updateRememberedValue(pointerScope);
                rememberedValue = pointerScope;
            }

            // The effect is keyed on chipData, so new chip data restarts the coroutine.
            RouteUiKt.rememberCoroutineEffect((SuspendFunction2) rememberedValue, composer, chipData);

            RouteMode routeMode = (RouteMode) modeState.getValue();
            // arriveBy is true for ARRIVE and LAST and false for the other time modes.
            boolean arriveBy = timeMode == TimeMode.ARRIVE || timeMode == TimeMode.LAST;
            boolean stateChanged = composer.changed(modeState);
            Object rememberedSelect = composer.rememberedValue();
            if (stateChanged || rememberedSelect == empty) {
                rememberedSelect = new RenderRegion(modeState, (byte) 0);
                composer.updateRememberedValue(rememberedSelect);
            }
            ActionCallback onModeSelected = (ActionCallback) rememberedSelect;
            // 2048 in the suspendFunction2 group means that parameter changed, which forces a new
            // action for the mode.
            boolean suspendChanged = (dirty & 0x1c00) == 2048 | composer.changed(modeState);
            Object rememberedSuspend = composer.rememberedValue();
            if (suspendChanged || rememberedSuspend == empty) {
                rememberedSuspend = new MultiActionLambda(suspendFunction2, modeState, (byte) 19);
                composer.updateRememberedValue(rememberedSuspend);
            }
            ActionCallback onSuspendAction = (ActionCallback) rememberedSuspend;
            boolean callbackChanged = ((0xe000 & dirty) != 16384 ? false : flagTrue) | composer.changedInstance(chipData);
            Object rememberedCallback = composer.rememberedValue();
            if (callbackChanged || rememberedCallback == empty) {
                rememberedCallback = new MultiActionLambda(callback, chipData, (byte) 20);
                composer.updateRememberedValue(rememberedCallback);
            }

            // The last argument shifts onSwap's group by 12, from 0x380 to 0x380000, the position
            // onSwap occupies in RouteDetailsLayout. The other groups are given fixed bits
            // instead.
            RouteDetailsLayout(
                    headerData,
                    eventData,
                    routeMode,
                    modifier,
                    arriveBy,
                    onModeSelected,
                    onSwap,
                    onSuspendAction,
                    (ActionCallback) rememberedCallback,
                    composer,
                    eventBits | 0xc40 | dirty << 12 & 0x380000
            );

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }

        // The block re-invokes routeSearchHeader with the original arguments and change bits when
        // the scope is invalidated.
        endRestartGroup.block =
                new RouteStepWrapper(chipData, eventData, onSwap, suspendFunction2, callback, callback2, callback3, modifier, changed);
    }


    /**
     * Lays out a full-size scaffold. The top bar shows the header and the swap action, and the
     * body gets the events, mode, arrive-by flag and callbacks. Both parts are told whether the
     * font is scaled above 1.
     */
    public static final void RouteDetailsLayout(RouteHeaderData headerData, RouteEventData eventData, RouteMode routeMode, Modifier modifier, boolean arriveBy, ActionCallback onModeSelected, Callable onSwap, ActionCallback onSuspendAction, ActionCallback onAction, Composer composer, int changed) {
        eventData.getClass();
        routeMode.getClass();
        onModeSelected.getClass();
        onSwap.getClass();
        onSuspendAction.getClass();
        onAction.getClass();
        composer.startRestartGroup(729711187);
        int dirty;
        // Bit 8 chooses between identity-based and equals-based change checks for headerData. The
        // same pattern is used for eventData with bit 0x40.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(headerData) : composer.changedInstance(headerData)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(eventData) : composer.changedInstance(eventData)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // routeMode is compared by ordinal, so two mode values with the same position are
            // treated as unchanged.
            dirty |= composer.changedInt(routeMode.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(arriveBy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onModeSelected) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onSwap) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onSuspendAction) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onAction) ? 67108864 : 33554432;
        }
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            SyteVanPalette palette = (SyteVanPalette) composer.consume(ThemeKey.localPalette);
            boolean largeFont;
            // largeFont is computed once here and passed to both the top bar and the body, so they
            // agree on the layout variant.
            if (((Density) composer.consume(Dimens.localDensity)).getFontScale() > 1.0f) {
                largeFont = true;
            } else {
                largeFont = false;
            }
            // fillMaxSize is added after the caller's modifier, so the caller's size limits apply
            // first.
            ScaffoldLayout.scaffold(modifier.then(PaddingModifiers.fillMaxSize), ComposableFactory.rememberLambda(1185080847, new ComposableLambdaWrapper2(largeFont, headerData, onSwap, (byte) 7), composer), null, null, null, 0, palette.backgroundColor, 0L,
                    null, ComposableFactory.rememberLambda(-1894467420, new RouteLambda(eventData, largeFont, routeMode, arriveBy, onModeSelected, onSuspendAction, onAction, (byte) 0), composer), composer, 805306416, 444);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RouteDetailsWrapper(headerData, eventData, routeMode, modifier, arriveBy, onModeSelected, onSwap, onSuspendAction, onAction, changed);
        }
    }

    /**
     * Forwards an item's text to labelRow with the same padding, click action and expanded flag.
     */
    public static final void labeledItemRow(LabeledItem item, float endPadding, Callable onClick, boolean expanded, Composer composer, int changed) {
        composer.startRestartGroup(108941203);
        int dirty = (composer.changedInstance(item) ? 4 : 2) | changed | (composer.changedFloat(endPadding) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedBoolean(expanded) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // 0x1ff0 forwards only the groups for endPadding, onClick and expanded. The first
            // group is left clear so that labelRow compares the text itself instead of the item.
            labelRow(item.text, endPadding, onClick, expanded, composer, dirty & 0x1ff0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipRenderer(item, endPadding, onClick, expanded, changed);
        }
    }

    /**
     * Shows a row at least 48 units high. The text is limited to one line unless expanded. When a
     * click action is present, the row is clickable and a chevron is shown.
     */
    public static final void labelRow(String s, float endPadding, Callable onClick, boolean expanded, Composer composer, int changed, int defaults) {
        s.getClass();
        composer.startRestartGroup(15137401);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(s) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedFloat(endPadding) ? 32 : 16;
        }
        // Bit 4 of defaults means onClick was not supplied. It is then marked as fixed for change
        // tracking and replaced with null when the body runs.
        int onClickDefault = defaults & 4;
        Callable clickAction;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            clickAction = onClick;
        } else if ((changed & 0x180) == 0) {
            clickAction = onClick;
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        } else {
            clickAction = onClick;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(expanded) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // This replacement happens inside the executed body, so a defaulted call never becomes
            // clickable even if a non-null value was passed.
            if (onClickDefault != 0) {
                clickAction = null;
            }
            SyteVanPalette palette = (SyteVanPalette) composer.consume(ThemeKey.localPalette);
            Modifier baseModifier = PaddingModifiers.heightIn(PaddingModifiers.empty, 48.0f, 0.0f, 2);
            // The click area covers the whole min-height row. Padding is added outside it: 20 at
            // the start, 10 at the top, endPadding at the end and 8 at the bottom.
            Modifier paddedModifier = withEdges(clickAction != null ? Clickable.clickable(baseModifier, false, null, new ClickableHelper(0), clickAction, 11) : baseModifier, 20.0f, 10.0f, endPadding, 8.0f);
            Arrangement verticalAlignment = Colors.centerVertically;
            RowMeasure rowPolicy = RowLayout.measurePolicy(Alignment2.start, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalRef localMap = composer.currentCompositionLocalMap();
            Modifier resolvedModifier = MetroUiKt.resolveModifierWithKey(composer, paddedModifier);
            VectorPainterKt.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(EffectKeys.nodeFactory);
            } else {
                composer.useNode();
            }
            ByteUtils.set(ComposeKeys.setMeasurePolicy, composer, rowPolicy);
            ByteUtils.set(ComposeKeys.setCompositionLocalMap, composer, localMap);
            Integer integer = hashCode;
            ByteUtils.set(ComposeKeys.setCompositeKeyHash, composer, integer);
            ByteUtils.applyPending(composer);
            TextStyle textModifier = StringBuilders.weightedModifier(composer, resolvedModifier, ComposeKeys.setModifier, 1.0f, true);
            long labelColor = palette.labelColor;
            TextStyleHolder bodyStyle = ((TypographyValues) composer.consume(TypographyLocal.local)).bodyStyle;
            long fontSize = ColorUtils.sp(14);
            long lineHeight = ColorUtils.sp(20);
            // expanded switches maxLines between 1 and Integer.MAX_VALUE. The overflow argument
            // applies when the text is collapsed.
            TextLayout.text(s, textModifier, labelColor, 0L, null, 0L, null, 0L, 2, false, expanded ? Integer.MAX_VALUE : 1, 0,
                    TextStyleHolder.copy(bodyStyle, 0L, fontSize, TextDecoration.medium, null, 0L, lineHeight, null, 0, 16646137), composer, dirty & 0xe, 384, 110584);
            // The chevron is tied to clickAction, so a row with no action shows no affordance to
            // tap.
            if (clickAction != null) {
                composer.startReplaceGroup(-21874973);
                IconBlock.icon(ColorUtils.chevronIcon(), null, null, palette.chevronColor, composer, 48, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-21680851);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabelRowUpdater(s, endPadding, clickAction, expanded, changed, defaults);
        }
    }

    /**
     * Renders a full-width transparent clickable surface that calls onToggle. Its content color is
     * derived from the palette background, and the row number, text and style are passed to the
     * inner content.
     */
    public static final void toggleLabel(int rowNum, String text, TextStyleHolder textStyle, Callable onToggle, Modifier modifierFromHeader, Composer composer, int changed) {
        composer.startRestartGroup(-1708391377);
        int dirty = changed | (composer.changedInt(rowNum) ? 4 : 2) | (composer.changed(text) ? 32 : 16) | (composer.changed(textStyle) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024)
                | (composer.changed(modifierFromHeader) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            SyteVanPalette palette = (SyteVanPalette) composer.consume(ThemeKey.localPalette);
            float spacing = Dimensions.toggleSpacing;
            long contentColor = Dimensions.contentColorFor(palette.backgroundColor);
            // dirty >> 9 & 0xe moves onToggle's group, bits 0x1c00, down to the first slot, where
            // clickableSurface takes onToggle as its first parameter.
            Surfaces.clickableSurface(onToggle, modifierFromHeader.then(PaddingModifiers.fillMaxWidth), false, null, Alpha.transparent, contentColor, 0.0f, null, null,
                    ComposableFactory.rememberLambda(-1978896582, new ToggleLabelLambda(rowNum, contentColor, text, textStyle), composer), composer, dirty >> 9 & 0xe | 0x6000, 972);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleLabelUpdater(rowNum, text, textStyle, onToggle, modifierFromHeader, changed);
        }
    }

    /**
     * Returns an RGB color space moved to the reference white point. Non-RGB spaces, and spaces
     * whose white is already within tolerance, are returned unchanged.
     */
    public static ColorSpace adaptWhitePoint(ColorSpace colorSpace) {
        Chromaticity reference = CoroutineLaunch.referenceWhitePoint;
        // The same model constant is used in createTransform to recognise RGB spaces. Only RGB
        // spaces can be cast and adapted below.
        if (!BaseChecks.sameModel(colorSpace.model, 12884901888L)) {
            return colorSpace;
        }
        RgbColorSpace rgb = (RgbColorSpace) colorSpace;
        Chromaticity whitePoint = rgb.whitePoint;
        // The tolerance check avoids rebuilding the space for white points that differ only by
        // rounding.
        if (approxEqualPoint(whitePoint, reference)) {
            return colorSpace;
        }
        float[] referenceXyz = reference.toXyz();
        // The Bradford adaptation from the space's white to the reference is pre-multiplied onto
        // its RGB-to-XYZ transform, so colors map straight into the adapted XYZ.
        float[] transform = multiplyMatrix3(computeChromaticAdaptation(ChromaticAdaptation.bradford.matrix, whitePoint.toXyz(), referenceXyz), rgb.transform);
        return new RgbColorSpace(rgb.name, rgb.primaries, reference, transform, rgb.oetf, rgb.eotf, rgb.minValue, rgb.maxValue, rgb.transferParameters, -1);
    }

    /**
     * Returns true when no item in list shares the candidate's line. When some item does share it,
     * the result is true only if the candidate has a non-empty station name that no item in the
     * list shares. An empty list always gives true.
     */
    public static boolean isUniqueStation(ScoredCandidate candidate, ArrayList list) {
        CandidateInfo info = candidate.info;
        String lineName = ListUtil.getLineName(info);
        String stationName = ListUtil.getStationName(info);
        if (!list.isEmpty()) {
            int size = list.size();
            int index = 0;
            while (index < size) {
                Object item = list.get(index);
                index++;
                // Only the first item on the same line matters, because every path inside this
                // branch returns.
                if (ListUtil.getLineName(((ScoredCandidate) item).info).equals(lineName)) {
                    // An empty station name cannot be told apart from others, so a shared line
                    // with an empty station name counts as not unique.
                    if (stationName.length() > 0) {
                        if (!list.isEmpty()) {
                            int size1 = list.size();
                            int index1 = 0;
                            Object other;
                            do {
                                if (index1 >= size1) {
                                    return true;
                                }
                                other = list.get(index1);
                                index1++;
                            } while (!ListUtil.getStationName(((ScoredCandidate) other).info).equals(stationName));
                            // Some item already has this station name, so the station is not
                            // unique.
                            return false;
                        }
                        return true;
                    }
                    // Reached for an empty station name on a line that is already present.
                    return false;
                }
            }
        }
        // No item uses the candidate's line, so its station counts as unique.
        return true;
    }

    /**
     * Start is the left side in left-to-right layouts and the right side otherwise.
     */
    public static final float startInset(PaddingValues paddingValues, LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? paddingValues.leftPadding(direction) : paddingValues.rightPadding(direction);
    }

    /**
     * Mirror of startInset: the end is the right side in left-to-right layouts.
     */
    public static final float endInset(PaddingValues paddingValues, LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? paddingValues.rightPadding(direction) : paddingValues.leftPadding(direction);
    }

    /**
     * Checks a half-open range against size. Bounds that fall outside throw
     * IndexOutOfBoundsException; for example, (2, 5, 4) throws because 5 > 4.
     */
    public static void checkRangeStart(int index, int endIndex, int size) {
        if (index < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException("startIndex: " + index + ", endIndex: " + endIndex + ", size: " + size);
        }
        // An inverted range, such as (3, 2, 5), is reported through Logger2.require instead of an
        // index exception.
        if (index > endIndex) {
            Logger2.require(StringFormat.rangeError(index, endIndex, "startIndex: ", " > endIndex: "));
        }
    }

    /**
     * Same checks as checkRangeStart, with the messages using the fromIndex and toIndex names.
     */
    public static void checkRangeFromTo(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            Logger2.require(StringFormat.rangeError(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Builds the adaptation M⁻¹ · D · M, where M maps XYZ into cone space and D scales each cone
     * channel by the ratio of destination white to source white.
     */
    public static final float[] computeChromaticAdaptation(float[] matrix, float[] src, float[] dst) {
        // transformVector3 works in place, so src and dst are overwritten with their cone-space
        // values. srcLms and dstLms are those same arrays.
        float[] srcLms = transformVector3(matrix, src);
        float[] dstLms = transformVector3(matrix, dst);
        // These per-channel ratios are D's diagonal. A zero source channel would give an infinite
        // ratio.
        float[] corr = { dstLms[0] / srcLms[0], dstLms[1] / srcLms[1], dstLms[2] / srcLms[2] };
        float[] inv = invertMatrix3(matrix);
        float[] diag = new float[9];
        // In column-major order, index k belongs to row k % 3. Scaling by corr[k % 3] multiplies
        // row i of M by corr[i], which is D · M without building D.
        diag[0] = (float) (corr[0] * matrix[0]);
        diag[1] = (float) (corr[1] * matrix[1]);
        diag[2] = (float) (corr[2] * matrix[2]);
        diag[3] = (float) (corr[0] * matrix[3]);
        diag[4] = (float) (corr[1] * matrix[4]);
        diag[5] = (float) (corr[2] * matrix[5]);
        diag[6] = (float) (corr[0] * matrix[6]);
        diag[7] = (float) (corr[1] * matrix[7]);
        diag[8] = (float) (corr[2] * matrix[8]);
        // Applying the inverse last brings the scaled cone values back into XYZ.
        return multiplyMatrix3(inv, diag);
    }

    /**
     * Two chromaticities are treated as equal when both x and y differ by less than 0.001. The
     * same instance passes without comparing.
     */
    public static final boolean approxEqualPoint(Chromaticity a, Chromaticity b) {
        if (a == b) {
            return true;
        }
        return Math.abs(a.x - b.x) < 0.001f && Math.abs(a.y - b.y) < 0.001f;
    }

    /**
     * Compresses data at the fastest deflate level and returns the complete compressed bytes.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater compressor = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        // The try-with-resources block closes the stream before the finally block runs. Closing
        // writes the final deflate block, and only then is the Deflater ended.
        try (DeflaterOutputStream deflaterOut = new DeflaterOutputStream(bytesOut, compressor)) {
            deflaterOut.write(data);
        } finally {
            // end() frees the Deflater's native memory. It must come after close, because close
            // still uses the Deflater.
            compressor.end();
        }
        return bytesOut.toByteArray();
    }

    /**
     * The same instance gets an identity transform, and two RGB spaces get the RGB-specific
     * transform. Any other pair uses the generic ColorTransform.
     */
    public static final ColorTransform createTransform(ColorSpace colorSpace, ColorSpace destinationColorSpace) {
        if (colorSpace == destinationColorSpace) {
            return new IdentityTransform(colorSpace, colorSpace, 1);
        }
        return (BaseChecks.sameModel(colorSpace.model, 12884901888L) && BaseChecks.sameModel(destinationColorSpace.model, 12884901888L)) ? new RgbTransform((RgbColorSpace) colorSpace, (RgbColorSpace) destinationColorSpace) : new ColorTransform(colorSpace, destinationColorSpace, 0);
    }

    /**
     * Recursively deletes a directory's children. For a directory, the result is true only when
     * every child's call returned true. For a non-directory, delete is attempted and true is
     * returned.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be listed. That counts as failure,
            // and no children are touched.
            if (children == null) {
                return false;
            }
            boolean allDeleted = true;
            for (File child : children) {
                // The recursive call comes before && allDeleted, so every child is still processed
                // after an earlier failure. The reverse order would short-circuit and skip the
                // remaining children.
                allDeleted = deleteRecursively(child) && allDeleted;
            }
            return allDeleted;
        }
        // The result of delete() is not checked, so this path reports true.
        file.delete();
        return true;
    }

    /**
     * Returns producers that are already Suspender2 or Suspender instances as they are, and wraps
     * any other producer in a new Suspender.
     */
    public static final Producer ensureProducer(Producer producer) {
        if (producer instanceof Suspender2) {
            return producer;
        }
        if (producer instanceof Suspender) {
            return producer;
        }
        return new Suspender(producer);
    }

    /**
     * Counts the OK candidates that are distinct within the same list. This is the number that
     * pruneCandidates and the selection limits compare against finalLimit.
     */
    public static int countValidCandidates(ArrayList list) {
        boolean empty = list.isEmpty();
        int count = 0;
        if (empty) {
            return 0;
        }
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            ScoredCandidate candidate = (ScoredCandidate) item;
            // Distinctness is checked against the whole list, including the candidate itself. The
            // ++count < 0 test only triggers on int overflow.
            if (candidate.info.status == JourneyStatus.OK && HashSetHolder.isDistinct(candidate, list) && ++count < 0) {
                Clickable.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }
}
