/*
 * Static helpers behind a Compose-style UI: loading and parsing vector drawable XML, drawing a
 * colour swatch and map markers, wiring coroutine continuations and state snapshots, converting
 * platform objects (back events, Bundles, Parcels, Play services statuses), resolving text-style
 * defaults, and summarising timetables. loadVectorResource reads the XML resource and hands the
 * positioned parser to parseVectorDrawable, caching the result in the composer's remembered slot.
 * DrawMarkers projects stop ids through createFinitePoint, and findItemByKeyAndType searches
 * through indexOfItem. prepareSnapshot and restoreSnapshot work as a pair around a block of work,
 * while withSnapshot does both steps itself. The composable helpers follow the composer's order:
 * start a group, compare keys with changed(), read or update the remembered value, end the group.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.window.BackEvent;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract only because of onIoFailure; every other member is static, so the helpers are called on
 * the class and never need an instance.
 */
public abstract class ComposeUtils
{
   public static VectorImage cachedVector;
   public static String pendingMessage;
   public static Boolean cachedFlag;

   /**
    * Always ends by throwing MissingFieldsException and never returns normally. Bit n of the masks
    * stands for the descriptor's element n, and the message names each element whose bit is set in
    * requiredFields but clear in missingFields.
    */
   public static final void throwMissingFields( int missingFields, int requiredFields, TypeDescriptor descriptor)
   {
      String serialName = descriptor.getSerialName();
      // Example: requiredFields 0b0111 and missingFields 0b0101 give i = 0b0010, so only element 1
      // is reported and the singular message is built.
      int i = requiredFields & ~missingFields;
      ArrayList fields = new ArrayList();
      // Shifts i right with >>> one bit per pass, so all 32 positions are tested in order and the
      // field list follows element index order.
      for ( int index = 0; index < 32; index++)
      {
         if ( ( i & 1 ) != 0 )
         {
            fields.add( descriptor.getElementName( index));
         }
         i >>>= 1;
      }
      StringBuilder sb;
      if ( fields.size() == 1 )
      {
         sb = new StringBuilder( "Field '" );
         sb.append( (String)fields.get( 0 ));
         sb.append( "' is required for type with serial name '" );
         sb.append( serialName );
         sb.append( "', but it was missing" );
      }
      else
      {
         // With two or more names the whole list is appended through its toString, e.g. "[a, b]";
         // an empty list also takes this plural branch.
         sb = new StringBuilder( "Fields " );
         sb.append( fields);
         sb.append( " are required for type with serial name '" );
         sb.append( serialName );
         sb.append( "', but they were missing" );
      }
      throw new MissingFieldsException( sb.toString(), null, fields, serialName );
   }

   /**
    * Copies the platform back event field by field into the compat type, so callers can use one
    * type on every API level.
    */
   public static final BackEventCompat toBackEventCompat( BackEvent event)
   {
      float touchX = event.getTouchX();
      float touchY = event.getTouchY();
      float progress = event.getProgress();
      int swipeEdge = event.getSwipeEdge();
      long frameMillis;
      // The frame time getter is only called on API 36 and above; older devices get 0 in its place
      // instead of a failing call.
      if ( android.os.Build.VERSION.SDK_INT >= 36 )
      {
         frameMillis = event.getFrameTimeMillis();
      }
      else
      {
         frameMillis = 0L;
      }
      // The constructor takes the swipe edge first and the progress before the touch coordinates,
      // which is a different order from the reads above.
      return new BackEventCompat( swipeEdge, progress, touchX, touchY, frameMillis );
   }

   /**
    * Pairs the time's display string with a day count taken from its seconds of day.
    */
   public static final TripTimePresentation toDayItem( Time time)
   {
      String timeStr = time.toDisplayString();
      // Integer division after the offset: secondsOfDay 76000 gives 86800 / 86400 = 1, and 50000
      // gives 60800 / 86400 = 0. buildForecastSummary uses the same formula.
      int days = ( time.secondsOfDay + 10800) / 86400;
      return new TripTimePresentation( days, timeStr );
   }

   /**
    * Settles the callback either way: the task gets the value as its result, or the callback gets
    * an exception that wraps the status.
    */
   public static void completeWithStatus( Status status, Object value, Callback2 callback)
   {
      // A value of o at or below zero takes the success path; any positive value fails. The
      // failure type depends on whether q is set: ApiFailure when it is, ApiError when it is null.
      if ( status.o <= 0 )
      {
         callback.task.setResult(value);
      }
      else
      {
         callback.setException( status.q != null ? new ApiFailure( status ) : new ApiError( status ));
      }
   }

   /**
    * Returns the vector image for a resource id, re-parsing only when the id, the Resources, the
    * theme or the configuration has changed since the last composition, or when nothing has been
    * remembered yet.
    */
   public static final VectorImage loadVectorResource( int resId, UiComposer composer)
   {
      try
      {
         Context context = (Context)composer.consume( LocalContextKey.context);
         Resources res = (Resources)composer.consume( LocalContextKey.resources);
         Resources.Theme theme = context.getTheme();
         Configuration config = res.getConfiguration();
         // The bitwise | runs all four changed() comparisons on every pass, even after an earlier
         // one has already reported a change.
         boolean invalid = composer.changed( resId) | composer.changed(res) | composer.changed(theme) | composer.changed(config);
         Object cached = composer.rememberedValue();
         if ( invalid || cached == Empty.INSTANCE )
         {
            TypedValue typedValue = new TypedValue();
            // Resolving the value up front yields the resource's own changingConfigurations, which
            // parseVectorDrawable merges with the flags gathered from each attribute.
            res.getValue( resId, typedValue, true );
            XmlResourceParser parser = res.getXml( resId );
            // Moves the parser to the first START_TAG (2) so the root element's attributes can be
            // read. Reaching END_DOCUMENT (1) before any start tag means the file has no root
            // element.
            int type = parser.next();
            while ( type != 2)
            {
               if ( type == 1 )
               {
                  throw new XmlPullParserException( "No start tag found" );
               }
               type = parser.next();
            }
            VectorResult result = parseVectorDrawable( theme, res, parser, typedValue.changingConfigurations);
            VectorImage vector = result.image;
            // The new image is stored in the remembered slot, so later compositions with unchanged
            // keys return it without touching the XML.
            composer.updateRememberedValue(vector);
            cached = vector;
         }
         VectorImage vector = (VectorImage)cached;
         return vector;
      }
      catch ( Throwable t )
      {
         // Any failure, including the checked IOException and XmlPullParserException, passes
         // through rethrow unchanged; the method needs no throws clause.
         throw rethrow( t );
      }
   }

   /**
    * Runs the block with arg and a continuation wrapped around completion. It returns whatever the
    * block returns.
    */
   public static Object invokeWithContinuation( SuspendBlock block, Object arg, Continuation completion)
   {
      // getClass() is only a null check: a null block throws NullPointerException here, before any
      // wrapper is built.
      block.getClass();
      CoroutineContextHolder context = completion.getContext();
      ContinuationBase intercepted;
      // The wrapper depends on the completion's context: the single-argument wrapper for the empty
      // context, and a wrapper that also keeps the context in every other case.
      if ( context == EmptyCoroutineContext.INSTANCE )
      {
         intercepted = new ContinuationWrapper1( completion );
      }
      else
      {
         intercepted = new ContinuationWrapper2( completion, context );
      }
      // The block must accept exactly two parameters (arg and the continuation); the arity is
      // checked before the call.
      MetroUiKt.checkFunctionArity( 2, block);
      Object result = block.invoke( arg, intercepted );
      return result;
   }

   /**
    * Stores the value under the fixed key "value". Double and Long keep their numeric type, and
    * every other type is stored as its string form, so Integer 42 becomes "42". A null value
    * throws NullPointerException at toString.
    */
   public static void putValueInBundle( Bundle bundle, Object value)
   {
      if ( value instanceof Double )
      {
         bundle.putDouble( "value", (Double)value );
      }
      else if ( value instanceof Long )
      {
         bundle.putLong( "value", (Long)value );
      }
      else
      {
         bundle.putString( "value", value.toString() );
      }
   }

   /**
    * Reads key and checks it against the expected class. A missing key, or a key mapped to null,
    * returns defaultValue. A value of a subclass of type is accepted.
    */
   public static Object getTypedValue( Bundle bundle, String key, Class type, Object defaultValue)
   {
      Object value = bundle.get(key);
      if ( value == null )
      {
         return defaultValue;
      }
      if ( type.isAssignableFrom( value.getClass() ))
      {
         return value;
      }
      // On a type mismatch the message names the key and both canonical class names, goes to
      // Logger2.fail, and null is returned instead of the default.
      StringBuilder sb = new StringBuilder( "Invalid conditional user property field type. '");
      sb.append( key );
      sb.append( "' expected [" );
      sb.append( type.getCanonicalName() );
      sb.append( "] but was [" );
      sb.append( value.getClass().getCanonicalName() );
      sb.append(']');
      Logger2.fail( sb.toString());
      return null;
   }

   /**
    * Composable that draws text on a rounded, padded background whose colour comes from a hex
    * string, falling back to the theme's fallback colour. arg3 holds the caller's change flags and
    * arg4 the defaulted-parameter mask, with bit 4 meaning modifier was not supplied.
    */
   public static final void ColorSwatch( final String text, final String hex, UiModifier modifier, UiComposer composer, final int arg3, final int arg4)
   {
      text.getClass();
      hex.getClass();
      composer.startRestartGroup( 1034963634 );
      // Each parameter has a bit slot in combined: text at mask 6, hex at 0x30, modifier at 384. A
      // slot the caller left at zero is filled here from changed(): the upper bit when the value
      // differs, the lower bit when it is the same.
      int combined = arg3;
      if ( ( arg3 & 6 ) == 0 )
      {
         combined |= ( composer.changed(text) ? 4 : 2 );
      }
      if ( ( arg3 & 0x30 ) == 0 )
      {
         combined |= ( composer.changed(hex) ? 32 : 16 );
      }
      int defaultMask = arg4 & 4;
      UiModifier resolvedModifier = modifier;
      // A defaulted modifier gets both slot bits (384) and is never compared, because the default
      // is substituted below.
      if ( defaultMask != 0 )
      {
         combined |= 384;
      }
      else if ( ( arg3 & 384 ) == 0 )
      {
         combined |= ( composer.changed(modifier) ? 256 : 128 );
      }
      // Work may be skipped only when combined & 0x93 equals 146, meaning bit 0 is clear and all
      // three slots report the same value (2, 16, 128). Any changed slot forces the body to run.
      if ( composer.shouldExecute( combined & 1, ( combined & 0x93 ) != 146 ))
      {
         if ( defaultMask != 0 )
         {
            resolvedModifier = ModifierCompanion.INSTANCE;
         }
         long defaultColor = ( (ThemeColors)composer.consume(ContentLocals.colors)).fallbackColor;
         boolean isLight = MatrixUtils.isLightTheme(composer);
         // Surrounding whitespace and a leading "#" are stripped, so "  #1a2b3c " and "1a2b3c"
         // parse the same.
         String parsed = StringSplitter.removePrefix( StringSplitter.trim( hex).toString(), "#" );
         DefaultShape parsedColor = null;
         String expanded = null;
         // Only 3 and 6 digit forms produce a colour, each with an opaque "FF" alpha: "F0A"
         // becomes "FFFF00AA" and "1A2B3C" becomes "FF1A2B3C". Any other length leaves expanded
         // null and uses the fallback colour.
         switch ( parsed.length())
         {
            case 3:
               // Expand the short RGB form to full ARGB
               expanded = "FF" + StringEquals.repeat( 2, parsed.substring(0, 1) ) + StringEquals.repeat( 2, parsed.substring( 1, 2 )) + StringEquals.repeat( 2, parsed.substring( 2, 3 ));
               break;
            case 6:
               expanded = "FF".concat( parsed);
               break;
         }
         if ( expanded != null )
         {
            // Parsed in radix 16; text such as "GGG" gives null and also falls back to the default
            // colour.
            Long argb = StringEquals.toLongOrNull( 16, expanded);
            if ( argb != null )
            {
               // Casting to int keeps the low 32 bits, so the eight hex digits become one ARGB int
               // even when the alpha byte makes it negative.
               long value = AppHelpers.colorFromArgb( (int)argb.longValue() );
               parsedColor = new DefaultShape( value );
            }
         }
         long color = ( parsedColor != null ) ? parsedColor.value : defaultColor;
         // The text is black on a light theme and white otherwise, whatever the swatch colour is.
         long textColor = isLight ? DefaultShape.BLACK : DefaultShape.WHITE;
         FontWeightValue swatchWeight = SwatchTextDefaults.fontWeight;
         // Background comes first, clipped to a rounded shape of 2, then padding of 5 horizontally
         // and 1 vertically, so the padding sits inside the coloured area.
         UiModifier finalModifier = PaddingModifiers.padding( MatrixUtils.background( resolvedModifier, color, CornerShapes.rounded( 2.0F )), 5.0F, 1.0F );
         LayoutPolicy measurePolicy = ComposeHelper.measurePolicy( Alignments.CENTER, false );
         int currentKey = Long.hashCode( composer.compoundKeyHash );
         LocalMap parentContext = composer.currentLocals();
         UiModifier combinedModifier = MetroUiKt.materializeModifier( composer, finalModifier );
         composer.startReusableNode();
         // A new layout node is created only while inserting; during recomposition the existing
         // node at this position is reused. After that, every setter runs on the node either way.
         if ( composer.inserting )
         {
            composer.createNode( EffectKeys.nodeFactory );
         }
         else
         {
            composer.useNode();
         }
         NodeUpdater.set( ComposeKeys.setMeasurePolicy, composer, measurePolicy );
         NodeUpdater.set( ComposeKeys.setLocals, composer, parentContext );
         NodeUpdater.set( ComposeKeys.setKeyHash, composer, Integer.valueOf( currentKey ));
         NodeUpdater.applyKeyHash( composer );
         NodeUpdater.set( ComposeKeys.setModifier, composer, combinedModifier );
         TextStyleSpec textStyle = ((TypographyValues)composer.consume(TypographyLocal.local)).small;
         long copyFontSize = SwatchTextDefaults.fontSize;
         long copyLineHeight = SwatchTextDefaults.lineHeight;
         // Only the text's own slot bits (combined & 14) are passed on, so the text call sees the
         // same change state for text that this function computed.
         TextBlock.text( text, null, textColor, 0L, null, 0L, null, 0L, 1, false, 1, 0, TextStyleSpec.copy( textStyle, 0L, copyFontSize, SwatchTextDefaults.fontWeight, null, 0L, copyLineHeight, null, 0, 16646137 ), composer, ( combined & 14 ), 24960, 110586 );
         composer.end(true);
      }
      else
      {
         composer.skipToGroupEnd();
      }
      // The restart callback captures the resolved modifier, so a later recomposition passes the
      // substituted default rather than the original null-able argument.
      Callback callback = composer.endRestartGroup();
      if ( callback != null )
      {
         callback.onRecompose = new ActionCallback( text, hex, resolvedModifier, arg3, arg4 );
      }
   }

   /**
    * Composable that launches a remembered effect for the marker's start stop, then projects the
    * marker's stop ids to screen points and draws them on a canvas. Nothing is drawn when index is
    * 0 or when no stop projects to a finite point.
    */
   public static final void DrawMarkers( StationMarker marker, final int index, UiModifier modifier, UiComposer composer, int arg4)
   {
      marker.getClass();
      ValueState stopState = marker.stopState;
      composer.startRestartGroup( -772938961 );
      // Unlike ColorSwatch, the slots are always recomputed: 4 or 2 for marker, 32 or 16 for
      // index, OR-ed over the caller's bits.
      int combined = arg4 | ( composer.changedInstance(marker) ? 4 : 2 ) | ( composer.changed( index ) ? 32 : 16 );
      if ( composer.shouldExecute( combined & 1, ( combined & 0x93 ) != 146 ))
      {
         RenderSource startPosition = marker.getMapState().projection;
         Integer spacingKey = marker.getStartStopId();
         // The initializer is rebuilt when the start stop id, the index, the marker instance or
         // the projection changes. Any one of these also counts as changed when the caller's flags
         // already say so.
         boolean keyInvalid = composer.changed(spacingKey) | ( (combined & 112 ) == 32 ) | ( ( combined & 14 ) == 4 || composer.changedInstance( marker )) | composer.changedInstance( startPosition );
         Object startCached = composer.rememberedValue();
         if ( keyInvalid || startCached == Empty.INSTANCE )
         {
            startCached = new ParamInitializer( spacingKey, index, startPosition, marker, null );
            composer.updateRememberedValue( startCached );
         }
         // Keyed by index and start stop id, so the effect restarts only when one of those two
         // changes.
         RouteUiKt.launchEffect( index, spacingKey, (SuspendBlock)startCached, composer );
         DensityConverter dc = (DensityConverter)composer.consume(Dimens.localDensity);
         int markerDefault = MarkerDefaults.size;
         // Pixel sizes come from the current density. At density 2, markerSize is 16 and textSize
         // is 40 - 16 / 2 = 32.
         float markerSize = dc.toPx( 8.0F );
         float textSize = dc.toPx( 20.0F ) - markerSize / 2.0F;
         // These projection readings (width, center, height, zoom, rotation) serve only as cache
         // keys, so the projected positions are recomputed whenever the projection's view changes.
         int pathColor = startPosition.getWidth();
         long pathColorLong = startPosition.getCenter();
         int pathWidth = startPosition.getHeight();
         float pathAlpha = startPosition.getZoom();
         int pathStyle = startPosition.getRotation();
         Integer endDataItem = marker.getEndStopId();
         boolean invalid = composer.changed( (Integer)stopState.getValue()) | composer.changed(endDataItem) | ( ( combined & 112 ) == 32 ) | composer.changed( pathColor) | composer.changed( pathColorLong) | composer.changed( pathWidth) | composer.changed( pathAlpha) | composer.changed( pathStyle);
         Object cached = composer.rememberedValue();
         List positions;
         if ( invalid || cached == Empty.INSTANCE )
         {
            // Index 0 always yields the shared empty list, which takes the early-return path
            // below.
            if ( index == 0 )
            {
               positions = ListDefaults.EMPTY;
            }
            else
            {
               // Nulls are dropped and a set removes duplicates, so equal current and end stop ids
               // are projected once. For stops 12 and 12, one point results; for 12 and null, also
               // one.
               Iterable keys = Collections2.toList( Collections2.toSet( ArrayUtils.filterNotNull( new Integer[] { (Integer)stopState.getValue(), endDataItem} )));
               ArrayList result = new ArrayList();
               for ( Number keyItem : (Iterable<Number>)keys )
               {
                  int stopId = keyItem.intValue();
                  // Stops that are unknown, cannot be projected, or project to a non-finite point
                  // return null and are left out.
                  PlanPosition pp = createFinitePoint( stopId, startPosition );
                  if ( pp != null )
                  {
                     result.add( pp );
                  }
               }
               positions = result;
            }
            cached = positions;
            composer.updateRememberedValue( cached );
         }
         List ppList = (List)cached;
         // With no points the group is closed here and the function returns, so the canvas is
         // never drawn. The restart callback still gets registered, tagged 5 instead of 6.
         if ( ppList.isEmpty())
         {
            Callback cb = composer.endRestartGroup();
            if ( cb != null )
            {
               cb.onRecompose = new UpdateFunction( marker, index, modifier, arg4, (byte)5 );
            }
            return;
         }
         // The layout is rebuilt when the point list instance or either pixel size changes, so a
         // density change also rebuilds it.
         keyInvalid = composer.changedInstance( ppList) | composer.changed( textSize) | composer.changed( markerSize);
         Object layoutObj = composer.rememberedValue();
         if ( keyInvalid || layoutObj == Empty.INSTANCE )
         {
            layoutObj = new MarkerLayout( ppList, textSize, markerSize );
            composer.updateRememberedValue( layoutObj );
         }
         TransitUi.drawCanvas( modifier, (MutableSnapshotBlock)layoutObj, composer, 6 );
      }
      else
      {
         composer.skipToGroupEnd();
      }
      Callback callback = composer.endRestartGroup();
      if ( callback != null )
      {
         // Registers a re-entry with the same arguments so the composer can recompose this
         // function alone.
         callback.onRecompose = new UpdateFunction( marker, index, modifier, arg4, (byte)6);
      }
   }

   /**
    * Maps 1 to DefaultHolder and every other value, 0 and negatives included, to StandardHolder.
    */
   public static RouteUiKt createSpecFor( int spec)
   {
      if ( spec != 0 )
      {
         return ( spec != 1 ) ? new StandardHolder() : new DefaultHolder();
      }
      return new StandardHolder();
   }

   /**
    * Builds the continuation used to run block. A block that is itself a ContinuationBase creates
    * its own wrapper from outer and context; otherwise a gated wrapper is chosen by whether
    * outer's context is the empty context.
    */
   public static Continuation withDispatcherContext( Continuation context, Continuation outer, SuspendBlock block)
   {
      // Null check only: a null block throws NullPointerException before any wrapper is made.
      block.getClass();

      Continuation result;
      if ( block instanceof ContinuationBase )
      {
         result = ((ContinuationBase)block).createWrapper( outer, context);
      }
      else
      {
         CoroutineContextHolder ctx = outer.getContext();
         if ( ctx == EmptyCoroutineContext.INSTANCE )
         {
            result = new GatedContinuation1( outer, context, block);
         }
         else
         {
            result = new GatedContinuation2( outer, ctx, block, context);
         }
      }

      return result;
   }

   /**
    * Gives the node's bounds, or BoundsRect.ZERO when the node is not attached, so detached nodes
    * never reach a coordinator lookup.
    */
   public static final BoundsRect resolveLayoutNode( NodeBase node, boolean allowFallback, boolean explicit)
   {
      if ( !node.node.isAttached )
      {
         return BoundsRect.ZERO;
      }
      // Without the fallback flag, the bounds are measured relative to the root found from the
      // node's coordinator, and explicit is passed through. With the flag, the coordinator's
      // boundsInRoot is used directly.
      if ( !allowFallback )
      {
         NodeCoordinator owner = NodeChainUtils.requireCoordinator( node, 8);
         return StringResources.findRoot(owner).localBoundingBoxOf( owner, explicit );
      }
      return NodeChainUtils.requireCoordinator( node, 8).boundsInRoot();
   }

   /**
    * Returns the first route whose key and category both match, or whatever Collections2.getOrNull
    * gives for index -1 when none does. Null items or key throw NullPointerException first.
    */
   public static final Route findItemByKeyAndType( int category, String key, List items)
   {
      items.getClass();
      key.getClass();
      return (Route)Collections2.getOrNull( indexOfItem( category, key, items ), items );
   }

   /**
    * Reads the snapshot currently held by SnapshotSupport.current, the same holder withSnapshot
    * reads.
    */
   public static StateSnapshot getCurrentSnapshot()
   {
      return (StateSnapshot)SnapshotSupport.current.get();
   }

   /**
    * Linear search from the front, so when keys repeat, the lowest index wins. It returns -1 when
    * no route matches both key and category, and also for an empty list.
    */
   public static final int indexOfItem( int category, String key, List items)
   {
      int index = 0;
      for ( Route item : (List<Route>)items)
      {
         if ( RouteUiKt.areEqual( item.key, key ) && item.category == category )
         {
            return index;
         }
         index++;
      }
      return -1;
   }

   /**
    * Returns the intercepted form of a continuation, computing it at most once per
    * ContinuationImpl2 and caching it in that object's intercepted field. Any other continuation
    * type is returned as is.
    */
   public static Continuation getIntercepted( Continuation outer)
   {
      outer.getClass();
      Continuation intercepted;
      ContinuationImpl2 impl;
      if ( outer instanceof ContinuationImpl2 )
      {
         impl = (ContinuationImpl2)outer;
      }
      else
      {
         impl = null;
      }
      if ( impl != null )
      {
         outer = impl.intercepted;
         if ( outer == null )
         {
            // The interceptor is looked up in the continuation's context under interceptorKey.
            // With none present, the continuation serves as its own intercepted form.
            DispatcherHolder dispatcher = (DispatcherHolder)impl.getContext().get( ComposeKeys.interceptorKey);
            if ( dispatcher != null )
            {
               intercepted = new DelayedContinuation( dispatcher, impl );
            }
            else
            {
               intercepted = impl;
            }
            // Caching means a second call returns this same object instead of building another
            // DelayedContinuation.
            impl.intercepted = intercepted;
            return intercepted;
         }
      }
      return outer;
   }

   /**
    * Marks the layout node behind holder as needing work again; requireLayoutNode resolves the
    * node.
    */
   public static final void invalidateOwner( OwnerHolder holder)
   {
      NodeChainUtils.requireLayoutNode( holder).invalidate();
   }

   /**
    * Parses a vector drawable XML stream, already positioned on its root start tag, into a built
    * vector image plus the configuration mask the result depends on. It returns null when a path
    * element lacks android:pathData. The list builder.nodes serves as a stack of open groups, and
    * the local depth counts the clip-path groups opened inside the current group.
    */
   public static final VectorResult parseVectorDrawable( final Resources.Theme theme, final Resources resources, final XmlResourceParser parser, final int changingConfigs) throws IOException, XmlPullParserException
   {
      AttributeSet attrs = Xml.asAttributeSet( parser);
      VectorParseState state = new VectorParseState();
      state.parser = parser;
      state.configFlags = 0;
      PathDataHolder pathData = new PathDataHolder();
      // Scratch array for the path parser, starting at 64 floats.
      pathData.points = new float[64];
      state.pathParser = pathData;
      XmlPullParser p = (XmlResourceParser)state.parser;
      TypedArray a = RouteGraphUtils.obtainAttributes( resources, theme, attrs, RouteUiKt.VECTOR_ATTRS);

      // After each attribute read, its changing configurations are merged into state.configFlags,
      // so the returned mask covers every attribute that was read.
      state.addConfigurations( a.getChangingConfigurations() );

      // autoMirrored is read only when the attribute is present in the XML; otherwise it is false.
      boolean mirrorVal = !RouteGraphUtils.hasAttribute( parser, "autoMirrored") ? false : a.getBoolean( 5, false );

      state.addConfigurations( a.getChangingConfigurations()  );

      float viewportWidth = state.getNamedFloat(a, "viewportWidth", 7, 0.0f);
      float viewportHeight = state.getNamedFloat(a, "viewportHeight", 8, 0.0f);
      // Both viewport sides must be strictly positive; 0, the default for a missing value, fails
      // with the parser's position in the message.
      if ( viewportWidth <= 0.0f )
      {
         StringBuilder sb = new StringBuilder(a.getPositionDescription());
         sb.append("<VectorGraphic> tag requires viewportWidth > 0");
         throw new XmlPullParserException( sb.toString());
      }
      if ( viewportHeight <= 0.0f )
      {
         StringBuilder sb = new StringBuilder(a.getPositionDescription());
         sb.append("<VectorGraphic> tag requires viewportHeight > 0");
         throw new XmlPullParserException( sb.toString());
      }

      float width = a.getDimension(3, 0.0f);

      state.addConfigurations( a.getChangingConfigurations() );

      float height = a.getDimension(2, 0.0f);

      state.addConfigurations( a.getChangingConfigurations() );

      long tintColor = DefaultShape.UNSPECIFIED;
      // A tint whose TypedValue type is 2 (TYPE_ATTRIBUTE, a theme reference that was not
      // resolved) leaves the tint unspecified. Otherwise the colour state list's default colour is
      // used.
      if ( a.hasValue( 1) )
      {
         TypedValue tintValue = new TypedValue();
         a.getValue( 1, tintValue);
         if ( tintValue.type == 2 )
         {
            tintColor = DefaultShape.UNSPECIFIED;
         }
         else
         {
            ColorStateList tintList = RouteGraphUtils.getColorStateList( a, parser, theme);
            state.addConfigurations( a.getChangingConfigurations() );
            if ( tintList != null )
            {
               tintColor = AppHelpers.colorFromArgb(tintList.getDefaultColor());
            }
         }
      }

      int tintMode = a.getInt(6, -1);

      state.addConfigurations( a.getChangingConfigurations()  );

      // The platform tint-mode integer is remapped: 3, 5 and 9 stay, 14 becomes 13, 15 becomes 14,
      // 16 becomes 12. Any other value, and a missing attribute (-1), becomes 5.
      if ( tintMode != -1 )
      {
         if ( tintMode == 3 )
         {
            tintMode = 3;
         }
         else if ( tintMode == 5 )
         {
            tintMode = 5;
         }
         else if ( tintMode == 9 )
         {
            tintMode = 9;
         }
         else
         {
            switch ( tintMode )
            {
               case 14:
                  tintMode = 13;
                  break;
               case 15:
                  tintMode = 14;
                  break;
               case 16:
                  tintMode = 12;
                  break;
               default:
                  tintMode = 5;
                  break;
            }
         }
      }
      else
      {
         tintMode = 5;
      }
      // Dimensions arrive in pixels and are divided by density: a width of 48 px at density 2
      // becomes 24.
      width /= resources.getDisplayMetrics().density;
      height /= resources.getDisplayMetrics().density;
      // The root attributes are recycled before the loop, which then reuses a for each child
      // element's own attribute set.
      a.recycle();

      VectorBuilder builder = new VectorBuilder(null, width, height, viewportWidth, viewportHeight, tintColor, tintMode, mirrorVal, 1);

      int depth = 0;
      // Runs until END_DOCUMENT (1), or until an END_TAG (3) is seen at a depth below 1. The
      // parser is advanced once at the bottom of every pass.
      while ( p.getEventType() != 1 && ( p.getDepth() >= 1 || p.getEventType() != 3 ))
      {
         PathDataHolder pd = (PathDataHolder)state.pathParser;
         int eventType = p.getEventType();
         ArrayList children = builder.nodes;
         if ( eventType == 2 )
         {
            String line = p.getName();
            if ( line != null )
            {
               List pathList = ListDefaults.EMPTY;
               // Switching on hashCode and then checking equals lets each case compare a single
               // string; unknown tags match no case and are skipped.
               switch ( line.hashCode() )
               {
                  case -1649314686:
                     if ( line.equals("clip-path") )
                     {
                        a = RouteGraphUtils.obtainAttributes( resources, theme, attrs, RouteUiKt.CLIP_PATH_ATTRS);
                        state.addConfigurations( a.getChangingConfigurations() );
                        String name = a.getString(0);
                        state.addConfigurations( a.getChangingConfigurations() );
                        if ( name == null )
                        {
                           name = "";
                        }
                        String pathStr = a.getString(1);
                        state.addConfigurations( a.getChangingConfigurations() );
                        if ( pathStr == null )
                        {
                           int defaultMarker = JavaDefaults.DEFAULT;
                        }
                        else
                        {
                           pathList = PathDataHolder.parse( pd, pathStr );
                        }
                        a.recycle();
                        if ( builder.consumed )
                        {
                           ThrowUtils.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                        }
                        // A clip-path becomes an extra group with identity transform that holds
                        // only the clip data. Pushing it makes the following paths children of the
                        // clipped group.
                        children.add( new GroupNode( name, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathList, 512 ));
                        // Counts this clip group so the enclosing group's end tag also pops it.
                        depth += 1;
                     }
                     break;
                  case 3433509:
                     if ( line.equals("path") )
                     {
                        a = RouteGraphUtils.obtainAttributes( resources, theme, attrs, RouteUiKt.PATH_ATTRS);
                        state.addConfigurations( a.getChangingConfigurations() );
                        // The raw android:pathData attribute must exist. Without it the failure is
                        // logged and the whole parse returns null, dropping any groups already
                        // built.
                        if ( p.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null)
                        {
                           Logger2.failMessage("No path data available");
                           return null;
                        }

                        line = a.getString(0);
                        state.addConfigurations( a.getChangingConfigurations()  );
                        if ( line == null )
                        {
                           line = "";
                        }

                        String rawData = a.getString(2);
                        state.addConfigurations( a.getChangingConfigurations() );
                        if ( rawData == null )
                        {
                           int defaultMarker = JavaDefaults.DEFAULT;
                        }
                        else
                        {
                           pathList = PathDataHolder.parse( pd, rawData );
                        }

                        ColorAttr fillColorAttr = RouteGraphUtils.getColorAttr( a, p, theme, "fillColor", 1 );

                        state.addConfigurations( a.getChangingConfigurations() );
                        float fillAlpha = state.getNamedFloat(a, "fillAlpha", 12, 1.0f);
                        int capVal = -1;
                        if ( RouteGraphUtils.hasAttribute( p, "strokeLineCap") )
                        {
                           capVal = a.getInt(8, -1);
                        }

                        state.addConfigurations( a.getChangingConfigurations()  );
                        // Line cap and join keep 0, 1 and 2; any other value, including -1 for a
                        // missing attribute, becomes 0.
                        if ( capVal != 0 )
                        {
                           if ( capVal == 1 )
                           {
                              capVal = 1;
                           }
                           else if ( capVal == 2 )
                           {
                              capVal = 2;
                           }
                           else
                           {
                              capVal = 0;
                           }
                        }
                        else
                        {
                           capVal = 0;
                        }

                        int joinVal = -1;
                        if ( RouteGraphUtils.hasAttribute( p, "strokeLineJoin") )
                        {
                           joinVal = a.getInt(9, -1);
                        }

                        state.addConfigurations( a.getChangingConfigurations()  );
                        if ( joinVal != 0 )
                        {
                           if ( joinVal != 1 )
                           {
                              if ( joinVal != 2 )
                              {
                                 joinVal = 0;
                              }
                              else
                              {
                                 joinVal = 2;
                              }
                           }
                           else
                           {
                              joinVal = 1;
                           }
                        }
                        else
                        {
                           joinVal = 0;
                        }

                        float miterLimit = state.getNamedFloat(a, "strokeMiterLimit", 10, 4.0f);

                        ColorAttr strokeColorAttr = RouteGraphUtils.getColorAttr( a, p, theme, "strokeColor", 3);

                        state.addConfigurations( a.getChangingConfigurations() );

                        float strokeAlpha = state.getNamedFloat(a, "strokeAlpha", 11, 1.0f);

                        float strokeWidth = state.getNamedFloat(a, "strokeWidth", 4, 1.0f);

                        float trimPathEnd = state.getNamedFloat(a, "trimPathEnd", 6, 1.0f);

                        float trimPathOffset = state.getNamedFloat(a, "trimPathOffset", 7, 0.0f);

                        float trimPathStart = state.getNamedFloat(a, "trimPathStart", 5, 0.0f);

                        // fillType is read only when present; any non-zero value becomes 1 below,
                        // and a missing attribute stays 0.
                        int fillTypeVal = !RouteGraphUtils.hasAttribute( p, "fillType") ? 0 : a.getInt(13, 0);

                        state.addConfigurations( a.getChangingConfigurations()  );

                        a.recycle();

                        PaintBrush fillBrush;
                        // A shader colour wins over a solid one. A solid colour of 0 gives no
                        // brush at all, so a transparent fill or stroke is left out instead of
                        // painted.
                        Shader shader = (Shader)fillColorAttr.shader;
                        if ( shader != null )
                        {
                           fillBrush = new ShaderBrush( shader);
                        }
                        else
                        {
                           int solid = fillColorAttr.color;
                           fillBrush = solid != 0 ? new SolidBrush( AppHelpers.colorFromArgb(solid)) : null;
                        }

                        PaintBrush strokeBrush;
                        shader = (Shader)strokeColorAttr.shader;
                        if ( shader != null )
                        {
                           strokeBrush = new ShaderBrush( shader);
                        }
                        else
                        {
                           int solid = strokeColorAttr.color;
                           strokeBrush = solid != 0 ? new SolidBrush( AppHelpers.colorFromArgb(solid)) : null;
                        }

                        if ( fillTypeVal != 0 )
                        {
                           fillTypeVal = 1;
                        }
                        else
                        {
                           fillTypeVal = 0;
                        }

                        if ( builder.consumed )
                        {
                           ThrowUtils.illegalState( "ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                        }
                        // Paths always go into the innermost open group, the last node on the
                        // stack, which may be a clip group.
                        int lastIdx = children.size() - 1;
                        ((GroupNode)children.get(lastIdx)).children.add( new VectorPath( line, pathList, fillTypeVal, fillBrush, fillAlpha, strokeBrush, strokeAlpha, strokeWidth, capVal, joinVal, miterLimit, trimPathStart, trimPathEnd, trimPathOffset));
                     }
                     break;
                  case 98629247:
                     if ( line.equals("group") )
                     {
                        a = RouteGraphUtils.obtainAttributes( resources, theme, attrs, RouteUiKt.GROUP_ATTRS);
                        state.addConfigurations( a.getChangingConfigurations() );

                        float groupRotation = state.getNamedFloat(a, "rotation", 5, 0.0f);
                        float groupPivotX = a.getFloat(1, 0.0f);

                        state.addConfigurations( a.getChangingConfigurations() );

                        float groupPivotY = a.getFloat(2, 0.0f);

                        state.addConfigurations( a.getChangingConfigurations() );

                        float groupScaleX = state.getNamedFloat(a, "scaleX", 3, 1.0f);

                        float groupScaleY = state.getNamedFloat(a, "scaleY", 4, 1.0f);

                        float groupTransX = state.getNamedFloat(a, "translateX", 6, 0.0f);

                        float groupTransY = state.getNamedFloat(a, "translateY", 7, 0.0f);

                        String groupName = a.getString(0);
                        state.addConfigurations( a.getChangingConfigurations() );

                        if ( groupName == null )
                        {
                           groupName = "";
                        }

                        a.recycle();

                        // Groups carry no clip data of their own; pathList is still the empty list
                        // here.
                        int defaultMarker = JavaDefaults.DEFAULT;

                        if ( builder.consumed )
                        {
                           ThrowUtils.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                        }

                        children.add( new GroupNode( groupName, groupRotation, groupPivotX, groupPivotY, groupScaleX, groupScaleY, groupTransX, groupTransY, pathList, 512));

                        // Saving the current clip count on a stack that starts at 4 entries and
                        // doubles when full lets nested groups each count their own clip groups
                        // from 0.
                        int[] counts = state.groupStack;

                        if ( counts == null )
                        {
                           counts = new int[4];
                           state.groupStack = counts;
                        }
                        else if ( state.stackSize >= counts.length )
                        {
                           counts = Arrays.copyOf( counts, counts.length << 1 );
                           state.groupStack = counts;
                        }

                        // remember how many clip groups the enclosing group opened
                        int oldDepth = depth;
                        int index = state.stackSize;
                        state.stackSize = index + 1;
                        counts[index] = oldDepth;

                        depth = 0;
                     }
                     break;
               }
            }
         }
         else if ( eventType == 3 )
         {
            if ( "group".equals( p.getName() ))
            {
               // The pop count is the group itself plus its clip groups. A group containing one
               // clip-path pops twice: first the clip group into the group, then the group into
               // its parent.
               depth += 1;
               for ( int i = 0; i < depth; i++)
               {
                  if ( builder.consumed )
                  {
                     ThrowUtils.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                  }
                  // Each popped node is frozen as a VectorGroup and added to the node below it, so
                  // a node must remain under it on the stack.
                  GroupNode lastGroup = ( GroupNode)children.remove( children.size() - 1 );
                  GroupNode parentGroup = (GroupNode)children.get( children.size() - 1 );
                  parentGroup.children.add( new VectorGroup( lastGroup.name, lastGroup.rotation, lastGroup.pivotX, lastGroup.pivotY, lastGroup.scaleX, lastGroup.scaleY, lastGroup.translationX, lastGroup.translationY, lastGroup.clipPathData, lastGroup.children));
               }
               // restore the depth saved for the enclosing group
               int[] counts = state.groupStack;
               if ( counts != null )
               {
                  int index = state.stackSize;
                  if ( index != 0 )
                  {
                     index -= 1;
                     state.stackSize = index;
                     // Restores the enclosing group's count; an empty or unallocated stack gives
                     // 0.
                     depth = counts[index];
                  }
                  else
                  {
                     depth = 0;
                  }
               }
               else
               {
                  depth = 0;
               }
            }
         }
         parser.next();
      }

      // The resource's own changing configurations are OR-ed with those gathered from every
      // attribute read above.
      VectorResult result = new VectorResult( builder.build(), changingConfigs | state.configFlags);
      return result;
   }

   /**
    * Prepares the current snapshot for unobserved reads. A transparent or non-transparent snapshot
    * owned by the calling thread is reused in place with its read observer cleared; any other
    * snapshot gets a new transparent child with no observer, made current. The result is meant for
    * restoreSnapshot.
    */
   public static StateSnapshot prepareSnapshot( StateSnapshot snapshot)
   {
      StateSnapshot inner;
      if ( snapshot instanceof TransparentSnapshot && ((TransparentSnapshot)snapshot).threadId == LayoutUtils.currentThreadId() )
      {
         ((TransparentSnapshot)snapshot).readObserver = null;
         inner = snapshot;
      }
      else
      {
         if ( snapshot instanceof NonTransparentSnapshot && ((NonTransparentSnapshot)snapshot).threadId == LayoutUtils.currentThreadId() )
         {
            ((NonTransparentSnapshot)snapshot).readObserver = null;
            inner = snapshot;
         }
         else
         {
            // The new snapshot becomes current here, and restoreSnapshot later undoes this by
            // restoring the previous one and disposing this one.
            StateSnapshot newInner = SnapshotSupport.createTransparentSnapshot( snapshot, null, false );
            newInner.makeCurrent();
            inner = newInner;
         }
      }
      return inner;
   }

   /**
    * Looks up the stop by id and wraps its coordinates in a TileRequest with scale 2.5f. An
    * unknown id gives null.
    */
   public static final TileRequest createBadgeInfo( final int stationId)
   {
      TransitRegistry registry = TransitRegistry.INSTANCE;
      TransitStop stop = (TransitRegistry.get().stops.findStop( stationId));
      Endpoint endpoint = null;
      if ( stop != null )
      {
         endpoint = new Endpoint( stop.latitude, stop.longitude, 0);
      }
      TileRequest result = null;
      if ( endpoint != null )
      {
         result = new TileRequest( 2.5f, endpoint );
      }
      return result;
   }

   /**
    * Projects a stop's coordinates through renderSource and keeps the point only if both axes are
    * finite. An unknown stop, a null projection or a non-finite axis all give null.
    */
   public static final PlanPosition createFinitePoint( final int stationId, final RenderSource renderSource)
   {
      TransitRegistry registry = TransitRegistry.INSTANCE;
      TransitStop stop = (TransitRegistry.get().stops.findStop( stationId));
      Endpoint endpoint = null;
      if ( stop != null )
      {
         endpoint = new Endpoint( stop.latitude, stop.longitude, 0);
      }
      PlanPosition startPoint = null;
      if ( endpoint != null )
      {
         PlanPosition offset = renderSource.project( endpoint );
         if ( offset != null )
         {
            // x and y are packed as two float bit patterns in one long
            long packed = offset.packedOffset;
            float absX = Math.abs( Float.intBitsToFloat( (int) ( packed >> 32 ) ));
            // The high 32 bits hold x and the low 32 bits hold y. abs(v) <= Float.MAX_VALUE fails
            // for infinities and for NaN, since any comparison with NaN is false.
            if ( absX <= 3.4028235E38f )
            {
               float absY = Math.abs( Float.intBitsToFloat( (int)packed ));
               if ( absY <= 3.4028235E38f )
               {
                  startPoint = offset;
               }
            }
         }
      }
      return startPoint;
   }

   /**
    * Runs callback with block added as a read observer and returns its result. The observer is
    * merged into the current thread's transparent snapshot when there is one; otherwise a nested
    * snapshot is used and then disposed.
    */
   public static Object withSnapshot( ApplyFunction block, Producer callback)
   {
      StateSnapshot snapshot = (StateSnapshot)SnapshotSupport.current.get();
      if ( snapshot instanceof TransparentSnapshot && ( (TransparentSnapshot)snapshot).threadId == LayoutUtils.currentThreadId() )
      {
         MutableSnapshotBlock savedRead = ((TransparentSnapshot)snapshot).readObserver;
         MutableSnapshotBlock savedWrite = ((TransparentSnapshot)snapshot).writeObserver;

         // The merged observer is in place only while callback runs; finally puts back the saved
         // observers even when callback throws.
         try
         {
            ((TransparentSnapshot)snapshot).readObserver = SnapshotSupport.mergeObservers(block, savedRead, true);
            ((TransparentSnapshot)snapshot).writeObserver = savedWrite;
            return callback.invoke();
         }
         finally
         {
            ((TransparentSnapshot)snapshot).readObserver = savedRead;
            ((TransparentSnapshot)snapshot).writeObserver = savedWrite;
         }
      }

      StateSnapshot nested;
      // A read-only current snapshot gets a nested snapshot taken from it. A mutable snapshot, or
      // no snapshot at all, gets a new transparent snapshot with that parent, or none.
      if ( snapshot != null && !( snapshot instanceof MutableStateSnapshot ))
      {
         nested = snapshot.takeNestedSnapshot( block );
      }
      else
      {
         nested = new TransparentSnapshot( snapshot instanceof MutableStateSnapshot ? (MutableStateSnapshot)snapshot : null, block, null, true, false);
      }

      Object result;
      try
      {
         // makeCurrent returns the snapshot it replaced. The inner finally restores it before the
         // outer finally disposes the nested one, so a disposed snapshot is never left current.
         StateSnapshot previous = nested.makeCurrent();
         try
         {
            result = callback.invoke();
         }
         finally
         {
            StateSnapshot.restoreCurrent( previous );
         }
      }
      finally
      {
         nested.dispose();
      }
      return result;
   }

   /**
    * Runs callback while the owner's snapshot observer records its reads against this node, under
    * the shared observer key. The node's holder is created on first use and kept on the node, so
    * later calls reuse it.
    */
   public static final void observeSnapshotReads( NodeBase node, Producer callback)
   {
      SnapshotObserverHolder fn = node.observerHolder;

      if ( fn == null )
      {
         // The node is cast to LayoutNodeOwner here, so a node of any other type throws
         // ClassCastException.
         fn = new SnapshotObserverHolder( (LayoutNodeOwner) node);
         node.observerHolder = fn;
      }

      SnapshotObserver snapshotObserver = NodeChainUtils.requireOwner( node).getSnapshotObserver();
      ObserverKey key = SnapshotObserverHolder.observerKey;
      snapshotObserver.observer.observeReads( fn, key, callback);
   }

   /**
    * Builds a single-pane scene from the last entry, with all earlier entries kept as the rest.
    * When sceneContent is non-empty it returns null after calling notImplemented.
    */
   public static final SinglePaneScene createRouteBundle( List entryList, List scene, List sceneContent)
   {
      SinglePaneScene paneScene;
      // Both branches end with the same scene from entryList; the only effect of a non-empty scene
      // is the null check on its first element.
      if ( scene.size() > 0 )
      {
         ((SceneItem)scene.get(0)).getClass();

         paneScene = new SinglePaneScene( ((SceneEntry)Collections2.last( entryList )).key, ((SceneEntry)Collections2.last( entryList )), Collections2.withoutLast( entryList ));
      }
      else
      {
         paneScene = null;
      }

      if ( paneScene == null )
      {
         paneScene = new SinglePaneScene( ((SceneEntry)Collections2.last( entryList )).key, ((SceneEntry)Collections2.last( entryList )), Collections2.withoutLast( entryList ));
      }
      if ( sceneContent.size() > 0 )
      {
         sceneContent.get(0).getClass();
         ThrowHelpers.notImplemented();
         return null;
      }
      return paneScene;
   }

   /**
    * Combines two adjacent chars as first * 128 + second: "AB" at index 0 gives 65 * 128 + 66 =
    * 8386. index + 1 must be within the string or charAt throws.
    */
   public static final int readCharsAt( int index, String str)
   {
      return ( (int)str.charAt(index) << 7) + (int)str.charAt(index + 1);
   }

   /**
    * From API 34 the class check is left to the typed platform read. Older versions read untyped
    * and then throw BadParcelableException for a value of the wrong class; a null value is
    * returned without a check.
    */
   public static Parcelable readParcelableCompat( Parcel parcel, ClassLoader classLoader, Class clazz)
   {
      if ( android.os.Build.VERSION.SDK_INT >= 34 )
      {
         return ParcelReader.readParcelable( parcel, classLoader, clazz);
      }
      Parcelable p = parcel.readParcelable( classLoader);
      if ( p != null && !clazz.isInstance( p))
      {
         StringBuilder sb = new StringBuilder("Parcelable ");
         sb.append( p.getClass());
         sb.append(" is not a subclass of required class ");
         sb.append( clazz.getName());
         sb.append(" provided in the parameter");
         throw new BadParcelableException( sb.toString());
      }
      return p;
   }

   /**
    * Returns the remembered state holder, building a new one when callback, param1, the layout
    * direction, or the consumed route flags change. For each parameter slot, the caller's flags
    * either mark it as changed directly or lead to a comparison with changed().
    */
   public static final StateHolderResult rememberStateHolder( boolean param1, Producer callback, UiComposer composer, int changed)
   {
      RouteFlags flags = (RouteFlags)composer.consume(GlobalRef.local);
      TextLayoutDirection direction = (TextLayoutDirection)composer.consume(Dimens.localLayoutDirection);
      boolean needsCompose = ( ((changed & 0x380) ^ 0x180) > 256 && composer.changed( callback ) || ( changed & 0x180 ) == 256 )
            | ( ( ( changed & 0xe ) ^ 6 ) > 4 && composer.changed( false ) || ( changed & 6 ) == 4 )
            | composer.changed( direction.ordinal() )
            | composer.changed( flags )
            | ( ( ( changed & 0x70 ) ^ 0x30 ) > 32 && composer.changed( param1 ) || ( changed & 0x30 ) == 32 );
      Object cached = composer.rememberedValue();
      if ( needsCompose || cached == Empty.INSTANCE )
      {
         cached = new StateHolderResult( callback, direction, param1, flags);
         composer.updateRememberedValue( cached);
      }
      return (StateHolderResult)cached;
   }

   /**
    * Returns a copy of base in which every unset span and paragraph property is replaced by a
    * concrete default. Text and layout direction are resolved against the layout direction, and
    * null is returned after AppLogger.fail for any ordinal other than 0 or 1.
    */
   public static final TextStyleSpec mergeTextStyles( TextStyleSpec base, TextLayoutDirection direction)
   {
      Object parStyle = TextStyleSpec.DEFAULT;
      SpanStyleSpec cc = base.spanStyle;
      ForegroundStyle defaultColor = StyleDefaults.FOREGROUND;
      ForegroundStyle color = cc.foreground;
      // An unspecified foreground is replaced by the default foreground; any other foreground is
      // kept.
      boolean col = color.equals( UnspecifiedForeground.INSTANCE);
      if ( col )
      {
         color = StyleDefaults.FOREGROUND;
      }
      long fs = cc.fontSize;
      TextUnitType[] fsArgs = TextUnitTypes.VALUES;
      // an unset text unit has no type bits
      if ( ( fs & 0xff00000000L ) == 0L )
      {
         fs = StyleDefaults.FONT_SIZE;
      }
      FontWeightValue ft = cc.fontWeight;
      FontWeightValue ftVal = ft == null ? FontWeightValue.NORMAL : ft;
      FontStyleValue fsa = cc.fontStyle;
      int fsaInt = fsa != null ? fsa.value : 0;
      FontStyleValue fsaObj = new FontStyleValue( fsaInt);
      FontSynthesisValue ws = cc.fontSynthesis;
      // Null font style becomes 0 and null synthesis becomes 65535; a NaN baseline-shift
      // multiplier becomes 0.
      int wsInt = ws != null ? ws.value : 65535;
      FontSynthesisValue wsObj = new FontSynthesisValue( wsInt);
      FontFamilyValue tf = cc.fontFamily;
      FontFamilyValue tfVal = tf == null ? FontFamilyValue.DEFAULT : tf;
      String ln = cc.fontFeatureSettings;
      String lnVal = ln == null ? "" : ln;
      long lh = cc.letterSpacing;
      long lhVal = ( lh & 0xff00000000L ) == 0L ? StyleDefaults.LETTER_SPACING : lh;
      BaselineShiftValue ls = cc.baselineShift;
      float afDefault = 0.0f;
      float af;
      if ( ls != null )
      {
         af = ls.multiplier;
      }
      else
      {
         af = 0.0f;
      }
      float afv = !Float.isNaN( af) ? af : afDefault;
      BaselineShiftValue lsVal = new BaselineShiftValue( afv);
      GeometricTransform td = cc.geometricTransform;
      GeometricTransform tdVal = td == null ? GeometricTransform.NONE : td;
      LocaleListValue shadowSrc = cc.localeList;
      // A missing locale list becomes the current locale list from the provider.
      if ( shadowSrc == null )
      {
         LocaleListValue companion = LocaleListValue.COMPANION;
         shadowSrc = LocaleProvider.INSTANCE.current();
      }
      long bg = cc.background;
      // A background equal to 16 is swapped for the default background colour; every other value
      // is kept as is.
      long bgVal = bg == 16L ? StyleDefaults.BACKGROUND : bg;
      TextDecorationValue tmo = cc.decoration;
      TextDecorationValue tmoVal = tmo == null ? TextDecorationValue.NONE : tmo;
      ShadowValue ds = cc.shadow;
      ShadowValue dsVal = ds == null ? ShadowValue.NONE : ds;
      PlatformSpan llVal = cc.platformStyle;
      DrawStyleValue le = cc.drawStyle;
      DrawStyleValue leVal = le == null ? DrawStyles.FILL : le;
      SpanStyleSpec outSty = new SpanStyleSpec( color, fs, ftVal, fsaObj, wsObj, tfVal, lnVal, lhVal, lsVal, tdVal, shadowSrc, bgVal, tmoVal, dsVal, llVal, leVal);
      ParagraphStyleSpec para = base.paragraphStyle;
      int paraDefault = ParagraphDefaults.TEXT_ALIGN;
      int ta = para.textAlign;
      int fakeEnd = 5;
      // A text align of 0 becomes 5.
      int taVal = ta == 0 ? 5 : ta;
      int dir = para.textDirection;
      // Direction 3 resolves to 4 for ordinal 0 and 5 for ordinal 1. Direction 0 resolves to 1 or
      // 2 for the same ordinals. Every other direction value is kept.
      if ( dir == 3 )
      {
         int ord = direction.ordinal();
         if ( ord != 0 )
         {
            if ( ord != 1 )
            {
               AppLogger.fail();
               return null;
            }
         }
         else
         {
            fakeEnd = 4;
         }
         dir = fakeEnd;
      }
      else if ( dir == 0 )
      {
         int ord = direction.ordinal();
         if ( ord == 0 )
         {
            dir = 1;
         }
         else if ( ord == 1 )
         {
            dir = 2;
         }
         else
         {
            AppLogger.fail();
            return null;
         }
      }
      long li = para.lineHeight;
      // Line height is unset when its type bits are zero, the same test used for font size and
      // letter spacing.
      long parInd = ( li & 0xff00000000L ) == 0L ? ParagraphDefaults.LINE_HEIGHT : li;
      TextIndentValue hb = para.textIndent;
      TextIndentValue hbVal = hb == null ? TextIndentValue.NONE : hb;
      PlatformParagraph lbs = para.platformStyle;
      LineHeightStyleValue ti = para.lineHeightStyle;
      int lb = para.lineBreak;
      int lbVal = lb == 0 ? LineBreaks.DEFAULT : lb;
      int mlVal = para.hyphens;
      // Hyphens 0 becomes 1 and line break 0 becomes the default; the platform style, line-height
      // style and text indent pass through, except that a null indent becomes NONE.
      if ( mlVal == 0 )
      {
         mlVal = 1;
      }
      TextMotionValue dod = para.textMotion;
      TextMotionValue dodVal = dod == null ? TextMotionValue.STATIC : dod;
      ParagraphStyleSpec outPara = new ParagraphStyleSpec( taVal, dir, parInd, hbVal, lbs, ti, lbVal, mlVal, dodVal);
      PlatformTextSpec ps = base.platformStyle;
      return new TextStyleSpec( outSty, outPara, ps);
   }

   /**
    * Undoes prepareSnapshot. When the same snapshot comes back, it was reused in place and only
    * gets callback back as its read observer. Otherwise previous is made current again and inner
    * is disposed, in that order.
    */
   public static void restoreSnapshot( StateSnapshot previous, StateSnapshot inner, MutableSnapshotBlock callback)
   {
      if ( previous == inner )
      {
         if ( previous instanceof TransparentSnapshot )
         {
            ((TransparentSnapshot)previous).readObserver = callback;
         }
         else if ( previous instanceof NonTransparentSnapshot )
         {
            ((NonTransparentSnapshot)previous).readObserver = callback;
         }
         else
         {
            // A reused snapshot that is neither transparent kind goes to Logger2.failWithValue.
            Logger2.failWithValue( previous, "Non-transparent snapshot was reused: ");
         }
         return;
      }
      inner.getClass();
      StateSnapshot.restoreCurrent( previous);
      inner.dispose();
   }

   /**
    * Joins the two numbers with ":", each first padded on the left to a width of 2.
    */
   public static final String formatPair( int first, int second)
   {
      return Formatter2.concat(StringSplitter.padStart( 2, String.valueOf( first)), ":", StringSplitter.padStart( 2, String.valueOf( second)));
   }

   /**
    * Keeps selectedId only if some service has that id. Otherwise, including for a null id or an
    * empty list, it returns the first service's id, or null when there are no services.
    */
   public static final Integer findSelectedId( ArrayList services, Integer selectedId)
   {
      int id;
      if ( selectedId != null )
      {
         id = (int)selectedId.intValue();
         boolean matchFound = false;
         if ( !services.isEmpty() )
         {
            Iterator it = services.iterator();
            while ( it.hasNext())
            {
               Object item = (Object)it.next();
               if ( ((StationTimetableService)item).id == id )
               {
                  matchFound = true;
                  break;
               }
            }
            if ( !matchFound )
            {
               selectedId = null;
            }
         }
         else
         {
            selectedId = null;
         }
         if ( selectedId != null )
         {
            return selectedId;
         }
      }
      Object first = Collections2.firstOrNull( services );
      return first != null ? Integer.valueOf( ((StationTimetableService)first).id) : null;
   }

   /**
    * Summarises a service by its title and subtitle, plus one flag each for the first and the last
    * departure.
    */
   public static final StationTimetableSummary buildForecastSummary( StationTimetableService service)
   {
      service.getClass();
      ArrayList days = service.days;
      // The first departure is taken from the first route of the first day, and the last from the
      // last route of the last day; an empty level anywhere leaves it null.
      TimetableDay earliest = (TimetableDay)Collections2.firstOrNull( days);
      StationTimetableDeparture first = null;
      if ( earliest != null )
      {
         TimetableRoute route = (TimetableRoute)Collections2.firstOrNull( earliest.routes);
         if ( route != null )
         {
            first = (StationTimetableDeparture)Collections2.firstOrNull( route.departures);
         }
      }
      TimetableDay latest = (TimetableDay)Collections2.lastOrNull( days);
      StationTimetableDeparture last = null;
      if ( latest != null )
      {
         TimetableRoute route = (TimetableRoute)Collections2.lastOrNull( latest.routes);
         if ( route != null )
         {
            last = (StationTimetableDeparture)Collections2.lastOrNull( route.departures);
         }
      }
      // A flag is true when (secondsOfDay + 10800) / 86400 is at least 1: 80000 gives 90800 /
      // 86400 = 1, true; 50000 gives 0, false. A missing departure counts as 0, so false.
      return new StationTimetableSummary( service.getTitle(), ( (first != null ? first.time.secondsOfDay + 10_800 : 0 ) / 86_400 > 0 ), service.getSubtitle(), ( (last != null ? last.time.secondsOfDay + 10_800 : 0 ) / 86_400 > 0 ));
   }

   /**
    * The only abstract member, and the only one a subclass must supply.
    */
   public abstract void onIoFailure( IOException param1);

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow( Throwable t) throws T
   {
      // The cast is unchecked and erased at runtime, so the original Throwable is thrown with its
      // own type and stack trace. Callers write "throw rethrow(t)" so the compiler knows the
      // statement does not complete.
      throw (T) t;
   }
}
