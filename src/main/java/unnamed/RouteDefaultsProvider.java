/*
 * A single Callback class whose provide result is chosen by the kind byte fixed at construction.
 * Kinds 0 to 27 each pick one default: an error for a missing local, a new mutable state, a
 * serializer for a route object, a time format, downloaded text, a random UUID or a serial
 * descriptor. Any kind outside that range returns Unit. The RouteController constructor ignores
 * its argument and always uses kind 26.
 */
package unnamed;

import cn.sytevan.sytevan.MainActivity;

import java.lang.annotation.Annotation;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class RouteDefaultsProvider
implements Callback {
    public final byte kind;

    public RouteDefaultsProvider(RouteController routeController) {
        // Kind 26 only touches ScreenTitle.More and returns Unit.
        this.kind = 26;
    }

    public RouteDefaultsProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object provide() {
        byte b = this.kind;
        BuiltDescriptor descriptor = null;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            // Kinds 0 and 3 throw instead of returning, so reading their default fails and a real
            // value must be supplied.
            case 0: {
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            }
            case 1: {
                return null;
            }
            case 2: {
                // Reading DEFAULT_SETTINGS initializes Defaults before LanguageParser.DEFAULT is
                // returned, and the read value is unused.
                ComposeLocalValue dEFAULT_SETTINGS = Defaults.DEFAULT_SETTINGS;
                return LanguageParser.DEFAULT;
            }
            case 3: {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 4: {
                // The format is built as hour, a literal ':' and minute, with SpacingKind.ZERO
                // padding on both numbers. The elements added by emitMappedItems follow, and
                // build() fixes the result.
                TaggedHolder taggedHolder = new TaggedHolder((byte)4);
                StoreWrapper storeWrapper = new StoreWrapper(taggedHolder);
                SpacingKind padding = SpacingKind.ZERO;
                taggedHolder.add(new FormatElement(new HourDirective(padding)));
                RouteUiKt2.appendChar(storeWrapper, ':');
                taggedHolder.add(new FormatElement(new MinuteDirective(padding)));
                RouteUiKt2.emitMappedItems(storeWrapper, new ActionCallback[]{new ParentFinder((byte)27)}, new ParentFinder((byte)28));
                return new TimeFormat(storeWrapper.build());
            }
            case 5: {
                // DEFAULT_MODE is read but unused. The result is a state starting at false, as for
                // kinds 17, 20 and 22.
                int defaultMode = MainActivity.DEFAULT_MODE;
                return MutableStates.create(Boolean.FALSE);
            }
            case 6: {
                return EmptyState.INSTANCE;
            }
            case 7: {
                // Each route serializer pairs the route's single INSTANCE with its fully qualified
                // name as the serial name and no annotations, so changing the string changes the
                // encoded name.
                return new RouteObjectSerializer("cn.sytevan.sytevan.ui.navigation.MembershipRoute", MembershipRoute.INSTANCE, new Annotation[0]);
            }
            case 8: {
                return new RouteObjectSerializer("cn.sytevan.sytevan.ui.navigation.MetroHomeRoute", MetroHomeRoute.INSTANCE, new Annotation[0]);
            }
            case 9: {
                return new RouteObjectSerializer("cn.sytevan.sytevan.ui.navigation.MetroInfoHomeRoute", MetroInfoHomeRoute.INSTANCE, new Annotation[0]);
            }
            case 10: {
                // Kinds 10 and 16 both produce a state holding an empty string.
                return MutableStates.create("");
            }
            case 11: {
                // Kind 11 produces a state whose initial value is null.
                return MutableStates.create(null);
            }
            case 12: {
                return new RouteObjectSerializer("cn.sytevan.sytevan.ui.navigation.MetroOpeningRoute", MetroOpeningRoute.INSTANCE, new Annotation[0]);
            }
            case 13: {
                return unit;
            }
            case 14: {
                MetroPlanRepository metroPlanRepository = MetroPlanRepository.INSTANCE;
                // The current time in milliseconds is appended as a query value, so successive
                // requests use different URLs.
                String string3 = "https://assets.example/plan/plan202412.json?t=" + System.currentTimeMillis();
                // download returns the bytes directly, so provide blocks until the download
                // completes.
                byte[] byArray = MetroPlanRepository.download(7000, string3);
                Charset charset = TextCharsets.DEFAULT;
                // The bytes are decoded with TextCharsets.DEFAULT rather than the platform default
                // charset.
                return new String(byArray, charset);
            }
            case 15: {
                return new RouteObjectSerializer("cn.sytevan.sytevan.ui.navigation.MetroPlanRoute", MetroPlanRoute.INSTANCE, new Annotation[0]);
            }
            case 16: {
                return MutableStates.create("");
            }
            case 17: {
                return MutableStates.create(Boolean.FALSE);
            }
            case 18: {
                // CACHE is read but not used, and the text is always downloaded again.
                ConcurrentHashMap cache = RankingRepository.CACHE;
                String string4 = "https://assets.example/app/data/v26/rank202604.txt?t=" + System.currentTimeMillis();
                byte[] byArray = RankingRepository.download(7000, string4);
                Charset charset = TextCharsets.DEFAULT;
                return new String(byArray, charset);
            }
            case 19: {
                return new RouteObjectSerializer("cn.sytevan.sytevan.ui.navigation.MetroRankingRoute", MetroRankingRoute.INSTANCE, new Annotation[0]);
            }
            case 20: {
                return MutableStates.create(Boolean.FALSE);
            }
            case 21: {
                // The 0 is boxed to an Integer state.
                return MutableStates.create(0);
            }
            case 22: {
                return MutableStates.create(Boolean.FALSE);
            }
            case 23: {
                // Each call returns a new random UUID.
                return UUID.randomUUID();
            }
            case 24: {
                Descriptor[] typeParameters = new Descriptor[0];
                // The literal name is never blank, so the descriptor is always built. It has CLASS
                // kind, no type parameters and a single int element named months, so its element
                // count is 1.
                if (!StringSplitter.isBlank("kotlinx.datetime.MonthBased")) {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlinx.datetime.MonthBased");
                    IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
                    builder.element("months", IntValueSerializer.DESCRIPTOR);
                    descriptor = new BuiltDescriptor("kotlinx.datetime.MonthBased", StructureKinds.CLASS, builder.elementNames.size(), ArraysUtil.toList(typeParameters), builder);
                } else {
                    Logger2.error("Blank serial names are prohibited");
                }
                // descriptor would only stay null if the blank-name branch were taken.
                return descriptor;
            }
            case 25: {
                return new RouteObjectSerializer("cn.sytevan.sytevan.ui.navigation.MoreHomeRoute", MoreHomeRoute.INSTANCE, new Annotation[0]);
            }
            case 26: {
                // getClass only forces a null check on ScreenTitle.More before Unit is returned.
                ScreenTitle.More.getClass();
                return unit;
            }
            case 27: {
                // iconSize is read but unused, and DefaultValue.INSTANCE is returned.
                float f = SpacingDefaults.iconSize;
                return DefaultValue.INSTANCE;
            }
        }
        // Fallback for kinds outside 0 to 27.
        return unit;
    }
}
