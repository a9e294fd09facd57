// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

class a00 extends BaseFactory{a00(Object...a){}}
class a20{}
class a50 extends BaseFactory{a50(Object...a){}}
class a61 extends BaseFactory{a61(Object...a){}}
class a80 extends BaseFactory{a80(Object...a){}}
class ab0 extends BaseFactory{ab0(Object...a){}}
class AdAdapter{}
class AdAppConfig{Object eventSource;}
class AdapterFactory extends BaseFactory{AdapterFactory(Object...a){}}
class AdapterHandlerFactory extends BaseFactory{AdapterHandlerFactory(Object...a){}}
class AdapterListener{}
class AdapterLoadCallback{}
class AdapterSession{}
class AdapterSessionFactory extends BaseFactory{AdapterSessionFactory(Object...a){}}
class AdBundle{}
class AdBundleFactory extends BaseFactory{AdBundleFactory(Object...a){}}
interface AdClosedListener{void onAdClosed();}
class AdConfig{}
class AdConfigFactory extends BaseFactory{AdConfigFactory(Object...a){}static AdConfig provide(ContextModule m){return null;}}
class AdConfigNameFactory{static String provide(ContextModule m){return null;}}
class AdContext{}
class AdContextFactory extends BaseFactory{AdContextFactory(Object...a){}}
class AdditionalInfo{AdditionalInfo(Object...a){}}
class AdditionalInfoSource{AdditionalInfoSource(Object...a){}}
class AdEventBus{}
interface AdEventCallback{void onAdShown();}
class AdExecutors{static java.util.concurrent.Executor SHARED;}
class AdInfo{}
class AdListenerBundle{AdListenerBundle(Object...a){}}
class AdListenerGroup{AdListenerGroup(Object...a){}}
abstract class AdListenerSet{ListenerGroup<AdShownListener> shownListeners;AdListenerSet(Object...a){}abstract void onAdShown();}
class AdLoader{}
class AdLoaderFactory extends BaseFactory{AdLoaderFactory(Object...a){}}
class AdLoaderListener{}
class AdMetadataListener{}
class AdRequest{}
interface AdRequestBase{}
class AdRequestFactory extends BaseFactory{AdRequestFactory(Object...a){}}
class AdResponse{int format;}
interface AdResumedListener{void onResumed();}
class AdSession{}
class AdSessionFactory extends BaseFactory{AdSessionFactory(Object...a){}static AdSession provide(ContextModule m){return null;}}
class AdSettingsChain{}
class AdSettingsChainFactory extends BaseFactory{AdSettingsChainFactory(Object...a){}}
class AdSettingsDispatcher{}
class AdSettingsDispatcherFactory extends BaseFactory{AdSettingsDispatcherFactory(Object...a){}}
class AdSettingsListener{}
class AdSettingsListenerSetFactory extends BaseFactory{AdSettingsListenerSetFactory(Object...a){}}
interface AdShowHandler{void show(boolean b,android.content.Context c);}
interface AdShownListener{void onAdShown();}
class AdSignals{AdSignals(Object...a){}}
class AdSignalsMessage{static void setLongValue(AdSignalsMessage m,long v){}static class Builder{boolean needsCopy;Object instance;void copyOnWrite(){}}}
class ae0 extends BaseFactory{ae0(Object...a){}}
class af0{}
class ai{}
class ai0 extends BaseFactory{ai0(Object...a){}}
class aj0 extends BaseFactory{aj0(Object...a){}}
class ak0 extends BaseFactory{ak0(Object...a){}}
class an0 extends BaseFactory{an0(Object...a){}}
class Analytics{}
class AnalyticsFactory extends BaseFactory{AnalyticsFactory(Object...a){}}
class AppConfig{}
class AppConfigFactory extends BaseFactory{AppConfigFactory(Object...a){}}
class AppContextFactory extends BaseFactory{AppContextFactory(Object...a){}}
class AppId{}
class AppIdFactory extends BaseFactory{AppIdFactory(Object...a){}}
class ApplicationInfoFactory extends BaseFactory{ApplicationInfoFactory(Object...a){}}
class AppName{}
class AppNameFactory extends BaseFactory{AppNameFactory(Object...a){}}
class AppReader{}
class AppReaderFactory extends BaseFactory{AppReaderFactory(Object...a){}}
class AppSession{}
class AppSessionFactory extends BaseFactory{AppSessionFactory(Object...a){}}
class AppSink{}
class AppSinkFactory extends BaseFactory{AppSinkFactory(Object...a){}}
class AppStatus{}
class AppStatusFactory extends BaseFactory{AppStatusFactory(Object...a){}}
class AppVersion{}
class AppVersionFactory extends BaseFactory{AppVersionFactory(Object...a){}}
class AppWriterFactory extends BaseFactory{AppWriterFactory(Object...a){}}
class as0<T,U,V>{}
class as1{}
class at0 extends BaseFactory{at0(Object...a){}}
class av{}
class aw0 extends sz0{aw0(Object...a){}}
class ax0{ax0(Object...a){}}
class ay0{ay0(Object...a){}}
class az0 extends BaseFactory{az0(Object...a){}}
class b00 extends BaseFactory{b00(Object...a){}}
class b30{}
class b51{}
class b60{b60(Object...a){}}
class b61{}
class b62{}
class b80 extends BaseFactory{b80(Object...a){}}
class b91 extends BaseFactory{b91(Object...a){}}
class ba0{}
class BackgroundExecutorFactory extends BaseFactory{}
class BackgroundExecutorModule{static BackgroundExecutorFactory INSTANCE;}
class BannerController{}
class BannerFactory{static os1 create(Object...a){return null;}}
class BannerListener{}
class BannerListenerFactory extends BaseFactory{BannerListenerFactory(Object...a){}}
class BannerSession{}
class BannerSessionFactory extends BaseFactory{BannerSessionFactory(Object...a){}}
class BannerSource{}
class BannerSourceFactory extends BaseFactory{BannerSourceFactory(Object...a){}}
class BaseFactory implements es1{public Object get(){return null;}}
class bb0 extends BaseFactory{static bb0 a;}
class be0{}
class bh0 extends BaseFactory{static bh0 a;}
class bi0 extends BaseFactory{bi0(Object...a){}}
class BidDispatcher{}
class BidDispatcherFactory extends BaseFactory{BidDispatcherFactory(Object...a){}}
class BidListener{}
class BidListenerSetFactory extends BaseFactory{BidListenerSetFactory(Object...a){}}
class bj0 extends BaseFactory{bj0(Object...a){}}
class bk0 extends BaseFactory{bk0(Object...a){}}
class bn0{}
class bs{static android.content.Context a(Object o){return null;}}
class bt0{}
interface bu0{void a(Object o);void b();}
class BuildUrlStage extends BaseFactory{static BuildUrlStage INSTANCE;}
class BundleSignal{}
class BundleSignalFactory extends BaseFactory{BundleSignalFactory(Object...a){}}
class bv0 extends sz0{bv0(Object...a){}}
class c00 extends BaseFactory{c00(Object...a){}}
class c01 extends sz0{c01(Object...a){}}
class c20 extends BaseFactory{c20(Object...a){}}
class c60 extends BaseFactory{c60(Object...a){}}
class c70{}
class c80 extends BaseFactory{c80(Object...a){}}
class c91 extends BaseFactory{c91(Object...a){}}
class ca0 extends BaseFactory{ca0(Object...a){}}
class CacheFactory extends BaseFactory{CacheFactory(Object...a){}}
class CacheMetadataEntryFactory extends BaseFactory{CacheMetadataEntryFactory(Object...a){}}
class CachePlacementEntryFactory extends BaseFactory{CachePlacementEntryFactory(Object...a){}}
class CacheRegistry{CacheRegistry(Object...a){}}
class CacheSetAdSettingsEntryFactory extends BaseFactory{CacheSetAdSettingsEntryFactory(Object...a){}}
class CacheSetDispatcher{}
class CacheSetDispatcherFactory extends BaseFactory{CacheSetDispatcherFactory(Object...a){}}
class CacheSetListener{}
class CacheSignal{}
class CacheSignalFactory extends BaseFactory{CacheSignalFactory(Object...a){}}
class CacheTaskEntryFactory extends BaseFactory{CacheTaskEntryFactory(Object...a){}}
class cb0 extends BaseFactory{cb0(Object...a){}}
class cc0{}
class ce0 extends BaseFactory{ce0(Object...a){}}
class cg0{static os1 a(Object...a){return null;}}
class ch0 extends BaseFactory{ch0(Object...a){}}
class ci0 extends BaseFactory{ci0(Object...a){}}
class cj0{}
class cl{}
class cl0{cl0(Object...a){}}
class ClickListener{}
class ClickListenersFactory extends BaseFactory{ClickListenersFactory(Object...a){}}
class ClickTracker{}
class ClickTrackerFactory extends BaseFactory{ClickTrackerFactory(Object...a){}}
class ClientClockFactory extends BaseFactory{ClientClockFactory(Object...a){}}
class ClientContainerViewFactory extends BaseFactory{ClientContainerViewFactory(Object...a){}}
class ClientExecutorEntryFactory extends BaseFactory{ClientExecutorEntryFactory(Object...a){}}
class ClientFetcherEntryFactory extends BaseFactory{ClientFetcherEntryFactory(Object...a){}}
class ClientMetadataEntryFactory extends BaseFactory{ClientMetadataEntryFactory(Object...a){}}
class ClientModule{Clock clock;Object signals;}
class ClientRendererEntryFactory extends BaseFactory{ClientRendererEntryFactory(Object...a){}}
class ClientSchedulerFactory extends BaseFactory{ClientSchedulerFactory(Object...a){}}
class ClientSessionInfoSetFactory extends BaseFactory{ClientSessionInfoSetFactory(Object...a){}}
class ClientSignalEntryFactory extends BaseFactory{ClientSignalEntryFactory(Object...a){}}
class ClientSignalTaskEntryFactory extends BaseFactory{ClientSignalTaskEntryFactory(Object...a){}}
class ClientViewFactory extends BaseFactory{ClientViewFactory(Object...a){}}
class Clock{}
class ClockListenerFactory extends BaseFactory{ClockListenerFactory(Object...a){}}
class ClockSignal{}
class ClockSignalFactory extends BaseFactory{ClockSignalFactory(Object...a){}}
class ClockSourceFactory extends BaseFactory{static ClockSourceFactory INSTANCE;}
class ClockTicker{}
class ClockTickerFactory extends BaseFactory{ClockTickerFactory(Object...a){}}
class ComponentScope{}
class ConfigDescriptor{ConfigDescriptor(Object...a){}}
class ConfigIntegerFactory extends BaseFactory{ConfigIntegerFactory(Object...a){}}
interface ConsentListener{void onConsentChanged(boolean b,android.content.Context c);}
class ConsentManager{}
class ConsentManagerFactory extends BaseFactory{ConsentManagerFactory(Object...a){}}
class ContextHolder{}
class ContextHolderFactory extends BaseFactory{ContextHolderFactory(Object...a){}}
class ContextJsonFactory extends BaseFactory{ContextJsonFactory(Object...a){}}
class ContextModule{}
class cp0{}
class ct0 extends BaseFactory{ct0(Object...a){}}
class cv{}
class cv0 extends BaseFactory{cv0(Object...a){}}
class cx0 extends BaseFactory{cx0(Object...a){}}
class cy0 extends BaseFactory{cy0(Object...a){}}
class cz0 extends sz0{cz0(Object...a){}}
class d00 extends BaseFactory{d00(Object...a){}}
class d10{Object c,d;static class a_2{}}
class d30 extends BaseFactory{d30(Object...a){}}
class d40{d40(Object...a){}}
class d50{v31 k;}
class d61{}
class d8{}
class d80 extends BaseFactory{d80(Object...a){}}
class db0 extends BaseFactory{db0(Object...a){}}
class de0{}
class DefaultClockHolder extends BaseFactory{static DefaultClockHolder INSTANCE;}
class DefaultSignalSourceFactory extends BaseFactory{static DefaultSignalSourceFactory INSTANCE;}
class DelegateProvider<T> extends BaseFactory{static void setDelegate(Provider d,Provider p){}}
class DeviceInfo{}
class DeviceInfoFactory extends BaseFactory{DeviceInfoFactory(Object...a){}}
class DeviceSignal{}
class DeviceSignalFactory extends BaseFactory{DeviceSignalFactory(Object...a){}}
class DeviceSourceFactory extends BaseFactory{static DeviceSourceFactory INSTANCE;}
class dh0 extends BaseFactory{static dh0 a;}
class di{}
class di0 extends BaseFactory{di0(Object...a){}}
class Dispatch{}
class DispatcherModule{}
class DispatchFactory{static os1 create(Object...a){return null;}}
class dj0 extends BaseFactory{dj0(Object...a){}}
class dk0 extends BaseFactory{dk0(Object...a){}static android.content.pm.ApplicationInfo a(android.content.Context c){return null;}}
class dn0{}
/**
 * A double-check provider calls the provider it wraps at most once and caches the value. Here the
 * constructor drops that provider, get() always returns null, and UNINITIALIZED is left null.
 */
class DoubleCheck<T> implements Provider<T>{static Object UNINITIALIZED;DoubleCheck(Provider<T> p){}public T get(){return null;}}
class ds0{ds0(Object...a){}}
class ds1<T> extends BaseFactory{static void a(os1 d,os1 p){}}
class dv{static os1 a(Object...a){return null;}}
class dy0 extends sz0{dy0(Object...a){}}
class dz extends BaseFactory{dz(Object...a){}static b51 a(ez e){return null;}}
class e00{static os1 a(Object...a){return null;}}
class e01 extends BaseFactory{e01(Object...a){}}
class e10 extends BaseFactory{e10(Object...a){}}
interface e20{void g(android.content.Context c);void p(android.content.Context c);void u(android.content.Context c);}
interface e32{void a(boolean b);}
class e40{}
class e41{}
class e80 extends BaseFactory{e80(Object...a){}}
class ec0{}
class ei0 extends BaseFactory{ei0(Object...a){}}
class ej0{}
class ek0 extends BaseFactory{ek0(Object...a){}}
class el{static java.util.concurrent.Executor f;}
class el0 extends BaseFactory{el0(Object...a){}}
/**
 * An empty Iterable should return an iterator with no elements; this one returns null, so a
 * for-each over it throws NullPointerException.
 */
class EmptyIterable implements Iterable<Object>{public java.util.Iterator<Object> iterator(){return null;}}
/**
 * The Iterator contract has next() throw NoSuchElementException when there is no element left;
 * this stub returns null instead.
 */
class EmptyIterator implements java.util.Iterator<Object>{public boolean hasNext(){return false;}public Object next(){return null;}}
class en0 extends BaseFactory{en0(Object...a){}}
class EnabledFlagFactory extends BaseFactory{EnabledFlagFactory(Object...a){}}
class es0<T> extends BaseFactory{es0(Object...a){}}
interface es1<T> extends os1<T>{}
class eu extends BaseFactory{static eu a;}
class EventBusAdapter extends AdAdapter{EventBusAdapter(Object...a){}}
class EventDispatcher{}
class EventDispatcherFactory extends BaseFactory{EventDispatcherFactory(Object...a){}}
class EventHandlerFactory extends BaseFactory{EventHandlerFactory(Object...a){}}
class EventListener{}
class ew0 extends BaseFactory{ew0(Object...a){}}
class ex0 extends sz0{ex0(Object...a){}}
class ExecutorDispatcher{}
class ExecutorDispatcherFactory extends BaseFactory{ExecutorDispatcherFactory(Object...a){}}
class ExecutorFactory{static ListeningExecutor executor(){return null;}}
class ExecutorFactoryHolder extends BaseFactory{static ExecutorFactoryHolder INSTANCE;}
class ExecutorListener{}
class ez{}
class ez0 extends BaseFactory{ez0(Object...a){}}
class f00 extends BaseFactory{f00(Object...a){}}
class f10 extends BaseFactory{f10(Object...a){}}
class f20{}
class f61 extends BaseFactory{f61(Object...a){}}
class f80{}
class fb0 extends BaseFactory{fb0(Object...a){}}
class fc0 extends BaseFactory{fc0(Object...a){}}
class fe0{}
class Fetcher{}
class FetcherFactory extends BaseFactory{FetcherFactory(Object...a){}}
class FetcherListenerGroup{FetcherListenerGroup(Object...a){}}
class FetchTask{}
class FetchTaskFactory extends BaseFactory{FetchTaskFactory(Object...a){}}
class fg0{static os1 a(Object...a){return null;}}
class fh0{}
class fi0 extends BaseFactory{}
class fj0 extends BaseFactory{fj0(Object...a){}}
class fk0 extends BaseFactory{static fk0 a;}
class fs1<T> implements os1<T>{static Object c;fs1(os1<T> p){}public T get(){return null;}static as1 a(os1 p){return null;}}
class fz extends BaseFactory{fz(Object...a){}static i51 a(ez e){return null;}}
class g00 extends BaseFactory{g00(Object...a){}}
class g10 extends BaseFactory{g10(Object...a){}}
class g30{}
class g50 extends BaseFactory{g50(Object...a){}}
class g60{}
class g61 extends BaseFactory{g61(Object...a){}static di a(Object o){return null;}}
class g91{}
class Gateway{}
class GatewayFactory extends BaseFactory{GatewayFactory(Object...a){}}
class gb2{static java.util.List<String> b(){return null;}}
class gc0 extends BaseFactory{gc0(Object...a){}}
class ge0{}
class gf1{}
class gg0{}
class gi0 extends BaseFactory{gi0(Object...a){}}
class gk0 extends BaseFactory{gk0(Object...a){}}
class gl0{gl0(Object...a){}}
class GmsSignalsStage extends BaseFactory{static GmsSignalsStage INSTANCE;}
class gs1 extends BaseFactory{static is1 a(int n){return null;}}
class gv0 extends BaseFactory{gv0(Object...a){}}
class gw0 extends sz0{gw0(Object...a){}}
class gx0 extends BaseFactory{gx0(Object...a){}}
class gy0 extends BaseFactory{gy0(Object...a){}}
class gz extends BaseFactory{gz(Object...a){}static String a(ez e){return null;}}
class h00{h00(Object...a){}}
class h10 extends BaseFactory{h10(Object...a){}}
class h20{}
class h40{}
class h50 extends BaseFactory{h50(Object...a){}}
class h51{}
class h60{}
class h61 extends BaseFactory{h61(Object...a){}}
class h70 extends BaseFactory{h70(Object...a){}}
class h80 extends BaseFactory{}
class ha0{}
class hc0 extends BaseFactory{hc0(Object...a){}}
class he0 extends BaseFactory{he0(Object...a){}}
class hi0{}
class hk0 extends BaseFactory{static hk0 a;}
class HookDispatcher{}
class HookDispatcherFactory extends BaseFactory{HookDispatcherFactory(Object...a){}}
class HookListener{}
class hp0 extends BaseFactory{hp0(Object...a){}}
class hs1<T> implements es1<T>{hs1(T v){}public T get(){return null;}static hs1 b(Object v){return null;}}
class HttpStage extends BaseFactory{static HttpStage INSTANCE;}
class hu{hu(Object...a){}}
class hz extends BaseFactory{hz(Object...a){}}
class hz0 extends sz0{hz0(Object...a){}}
class i00 extends BaseFactory{i00(Object...a){}}
class i10 extends BaseFactory{i10(Object...a){}static Object a(Object o){return null;}}
class i22{}
class i31{}
interface i40{void x();}
class i50 extends BaseFactory{i50(Object...a){}}
class i51{}
class i60 extends BaseFactory{static i60 a;}
class i61 extends BaseFactory{i61(Object...a){}static android.content.Context a(Object o){return null;}}
class i80 extends BaseFactory{i80(Object...a){}}
class i91{static os1 a(Object...a){return null;}}
class ia0{static os1 a(Object...a){return null;}}
class ic0 extends BaseFactory{ic0(Object...a){}}
class ig{}
class ig0{ig0(Object...a){}}
class ih0 extends BaseFactory{ih0(Object...a){}}
class ii0{static fi0 a;}
class im0{static os1 a(Object...a){return null;}}
class ImpressionFactory extends BaseFactory{ImpressionFactory(Object...a){}}
class ImpressionListener{}
class Initializer{static void init(Object o){}}
class is1{java.util.LinkedHashMap a;gs1 a(){return null;}}
class iu0{iu0(Object...a){}}
class iv extends BaseFactory{iv(Object...a){}}
class iv0{iv0(Object...a){}}
class iw0 extends BaseFactory{iw0(Object...a){}}
class ix0 extends sz0{ix0(Object...a){}}
class iy0 extends sz0{iy0(Object...a){}}
class iz{}
class iz0 extends sz0{iz0(Object...a){}}
class j00{j00(Object...a){}}
class j10 extends BaseFactory{j10(Object...a){}}
class j40 extends BaseFactory{j40(Object...a){}}
class j50 extends BaseFactory{j50(Object...a){}}
class j80 extends BaseFactory{}
class jb0{}
class jc0 extends BaseFactory{jc0(Object...a){}}
class je0 extends BaseFactory{je0(Object...a){}}
class jg0 extends BaseFactory{jg0(Object...a){}}
class ji0{}
class jn0<T>{}
class js{static cl a(Object o){return null;}}
class JsonConfigFactory extends BaseFactory{JsonConfigFactory(Object...a){}}
class JsonSource{}
class JsonSourceFactory extends BaseFactory{JsonSourceFactory(Object...a){}}
class jv{}
class jv0{jv0(Object...a){}}
class jz0 extends BaseFactory{jz0(Object...a){}}
class k00 extends BaseFactory{k00(Object...a){}}
class k20 extends BaseFactory{k20(Object...a){}}
class k50 extends BaseFactory{k50(Object...a){}}
class k60{}
class k80{static h80 a;}
class ka0 extends BaseFactory{ka0(Object...a){}}
class kc0 extends BaseFactory{kc0(Object...a){}}
class KeyDispatcher{}
class KeyDispatcherFactory extends BaseFactory{KeyDispatcherFactory(Object...a){}}
class KeyListener{}
class kg0{}
class ki0 extends BaseFactory{ki0(Object...a){}}
class kp{}
class kp0{}
class kq0{}
class kx0 extends BaseFactory{kx0(Object...a){}}
class ky0 extends BaseFactory{ky0(Object...a){}}
class l00 extends BaseFactory{l00(Object...a){}}
class l10 extends BaseFactory{l10(Object...a){}static m51 a(d10 c){return null;}}
class l30{static class b_2{}static void F(l30 m,long v){}static void A0(l30 m,long v){}}
class l40{}
class l50 extends BaseFactory{l50(Object...a){}}
class l60 extends BaseFactory{l60(Object...a){}}
class l70{l70(Object...a){}}
class l80 extends BaseFactory{l80(Object...a){}}
class lc0 extends BaseFactory{lc0(Object...a){}}
class lg{}
class lg0 extends BaseFactory{lg0(Object...a){}}
class li0 extends BaseFactory{li0(Object...a){}}
class ListenerEntry<T>{ListenerEntry(Object...a){}}
class ListenerExecutorHolder extends BaseFactory{static ListenerExecutorHolder INSTANCE;}
class ListenerGroup<T>{void forEachListener(java.util.function.Consumer<T> f){}}
class ListenerRegistration<T>{}
class ListenerRegistry{ListenerRegistry(Object...a){}}
class ListeningExecutor{}
class Loader{}
class LoaderDefaultsHolder extends BaseFactory{static LoaderDefaultsHolder INSTANCE;}
class LoaderDispatcher{}
class LoaderDispatcherFactory extends BaseFactory{LoaderDispatcherFactory(Object...a){}}
class LoaderFactory extends BaseFactory{LoaderFactory(Object...a){}}
class LoaderListener{}
class LoaderSource{}
class LoaderSourceEntryFactory extends BaseFactory{LoaderSourceEntryFactory(Object...a){}}
class LoaderSourceFactory extends BaseFactory{LoaderSourceFactory(Object...a){}}
class LoaderState{}
class LoaderStateFactory{static os1 create(Object...a){return null;}}
class lp0{}
class ls0<T>{}
class ls1 extends BaseFactory{static ns1 a(int a,int b){return null;}}
class lv0 extends BaseFactory{lv0(Object...a){}}
class ly0 extends BaseFactory{ly0(Object...a){}}
class m00 extends BaseFactory{m00(Object...a){}}
class m10 extends BaseFactory{m10(Object...a){}}
class m22{}
class m40{}
class m51{}
class m70 extends BaseFactory{static m70 a;}
class m8{}
class m80{static j80 a;}
class ma0{}
class mb1{static mb1 a(Object...a){return null;}}
class MetadataDispatcher{}
class MetadataDispatcherFactory extends BaseFactory{MetadataDispatcherFactory(Object...a){}}
class MetadataListener{}
class mk0{}
class mm0 extends BaseFactory{mm0(Object...a){}}
class mp0 extends BaseFactory{mp0(Object...a){}}
class mv{}
class mv0 extends BaseFactory{mv0(Object...a){}}
class mw0 extends sz0{mw0(Object...a){}}
class n00 extends BaseFactory{n00(Object...a){}}
class n10{n10(Object...a){}}
class n40 extends BaseFactory{n40(Object...a){}}
class n50 extends BaseFactory{n50(Object...a){}}
class n60{}
class nb0{static os1 a(Object...a){return null;}}
class Network{}
class NetworkAdSettingsEntryFactory extends BaseFactory{NetworkAdSettingsEntryFactory(Object...a){}}
class NetworkClient{}
class NetworkFactory extends BaseFactory{NetworkFactory(Object...a){}}
class NetworkSignal{}
class NetworkSignalFactory extends BaseFactory{NetworkSignalFactory(Object...a){}}
class NetworkSourceFactory extends BaseFactory{static NetworkSourceFactory INSTANCE;}
class NetworkUrlEntryFactory extends BaseFactory{NetworkUrlEntryFactory(Object...a){}}
abstract class nk0<K,V>{static java.util.HashMap a(String s){return null;}abstract java.util.HashMap<K,V> b();}
class nm0 extends BaseFactory{nm0(Object...a){}}
class ns1{java.util.List a,b;ls1 a(){return null;}}
class nv{static os1 a(Object...a){return null;}}
class nx0 extends sz0{nx0(Object...a){}}
class ny{ny(Object...a){}}
class ny0 extends sz0{ny0(Object...a){}}
class nz extends BaseFactory{nz(Object...a){}}
class o00{static os1 a(Object...a){return null;}}
class o10{static os1 a(Object...a){return null;}}
class o20{}
class o50 extends BaseFactory{o50(Object...a){}}
class o60<T>{o60(Object...a){}}
class o80{}
class ob1{void a(Object o){}void d(Object o){}pb1 e(){return null;}}
class og{}
class oi0{}
class om0{}
class on0<T,U>{}
class oo0{}
class oq0 extends BaseFactory{oq0(Object...a){}}
interface os1<T> extends Provider<T>{}
class ov0 extends sz0{ov0(Object...a){}}
class ow0 extends BaseFactory{ow0(Object...a){}}
class oy{Object f;void b(){}}
class p00{}
class p10{p10(Object...a){}}
class p40{}
class p50 extends BaseFactory{p50(Object...a){}}
class p60 extends BaseFactory{p60(Object...a){}}
class p80{}
class PackageDetails{PackageDetails(Object...a){}}
class PackageDetailsSource{PackageDetailsSource(Object...a){}}
class PackageInfoSignal{}
class PackageInfoSignalFactory extends BaseFactory{PackageInfoSignalFactory(Object...a){}}
class PageRegistry{PageRegistry(Object...a){}}
class ParamsSource{}
class pb1{static int d;static ob1 H(int n){return null;}static pb1 D(Object...a){return null;}}
class pc{}
class pd1{}
class PendingListenerFactory extends BaseFactory{PendingListenerFactory(Object...a){}}
class ph{}
class PlacementDispatcher{}
class PlacementDispatcherFactory extends BaseFactory{PlacementDispatcherFactory(Object...a){}}
class PlacementListener{}
class PlacementListenerSetFactory extends BaseFactory{PlacementListenerSetFactory(Object...a){}}
class pm0 extends BaseFactory{pm0(Object...a){}}
class pn1{static class a_2{boolean d;Object c;void o(){}}}
class po0 extends BaseFactory{po0(Object...a){}}
class pp0 extends BaseFactory{pp0(Object...a){}}
class pq0{}
class PreProcessStage extends BaseFactory{static PreProcessStage INSTANCE;}
interface Provider<T>{T get();}
class ProviderMapBuilder{java.util.Map map;Provider build(){return null;}}
class ProviderMapFactory{static ProviderMapBuilder builder(int n){return null;}}
class ps extends BaseFactory{static ps a;}
class ps0<T> extends BaseFactory{ps0(Object...a){}}
class pv extends BaseFactory{pv(Object...a){}}
class px0 extends BaseFactory{px0(Object...a){}}
class py0 extends sz0{py0(Object...a){}}
class pz<T>{}
class pz0<T>{}
class q{}
class q00 extends BaseFactory{q00(Object...a){}}
class q40{}
class q50 extends BaseFactory{q50(Object...a){}}
class q70{p80 a;kp b;q70(p80 p){}java.util.Set<o60<s10>> a(q80 r){return null;}}
class q80{}
class qd1<T>{}
class qh{}
class qk0{qk0(Object...a){}}
class qm0{}
class qt0{}
class qu{qu(Object...a){}}
class qv extends BaseFactory{qv(Object...a){}}
class qv0 extends BaseFactory{qv0(Object...a){}}
class qz0 extends BaseFactory{qz0(Object...a){}}
class r00{}
class r10{}
class r50 extends BaseFactory{r50(Object...a){}}
class r51{Adapter a;interface Adapter{void C();void L0(Object o);void i();void destroy();}}
class r70 extends BaseFactory{r70(Object...a){}}
class r80 extends BaseFactory{r80(Object...a){}}
class r9{}
class ra0{}
class RendererDispatcher{}
class RendererDispatcherFactory extends BaseFactory{RendererDispatcherFactory(Object...a){}}
class RendererListener{}
class Reporter{}
class ReporterFactory extends BaseFactory{ReporterFactory(Object...a){}}
class Request{}
class RequestContext{java.util.List<String> additionalValues;android.os.Bundle extras;android.content.pm.PackageInfo packageInfo;}
class RequestContextModule{RequestContext requestContext;}
class RequestExecutorHolder extends BaseFactory{static RequestExecutorHolder INSTANCE;}
class RequestFactory extends BaseFactory{RequestFactory(Object...a){}}
class RequestInfo{}
class RequestInfoFactory extends BaseFactory{RequestInfoFactory(Object...a){}}
class RequestRegistry{RequestRegistry(Object...a){}}
class RequestScheduler{}
class RequestSchedulerFactory extends BaseFactory{RequestSchedulerFactory(Object...a){}}
class RequestSettings{}
class RequestSettingsFactory extends BaseFactory{RequestSettingsFactory(Object...a){}}
class Response{}
class ResponseFactory extends BaseFactory{ResponseFactory(Object...a){}}
class RewardDispatcher{}
class RewardDispatcherFactory extends BaseFactory{RewardDispatcherFactory(Object...a){}}
interface RewardedAdapter{boolean showVideo(vendor.mobile.services.sdk.wrapper.WrappedObject<?> o)throws android.os.RemoteException;}
class RewardedAdHolder{AdEventCallback listener;AdResponse response;}
class RewardedAdManager{Object adapter;}
class RewardListener{}
class rf0{}
class ri0{}
class rm0 extends BaseFactory{rm0(Object...a){}}
class rs{os1 B,C,J,K,L,M,N,O,P,Q,R,b,c,e_3,f,g,h,i,j,l,n,p,q,s,t,w,x,z;os1<pd1> D;os1<rw0<vz0>> F;os1<sz0> H;os1<z41> I;os1<u91> U;}
class rs0 extends BaseFactory{rs0(Object...a){}}
class rs1{}
class RuntimeComponent{Provider contextProvider,runtimeServiceProvider,scheduledExecutorProvider;}
class rv extends BaseFactory{rv(Object...a){}}
class rw0<T> extends sz0{}
class ry<T> extends BaseFactory{ry(Object...a){}}
class ry0 extends BaseFactory{ry0(Object...a){}}
class rz0<T>{rz0(Object...a){}}
class s10{}
class s30{}
class s40 extends BaseFactory{s40(Object...a){}}
class s60{}
class s80{}
class s9{}
class Scheduler{}
class SchedulerFactory extends BaseFactory{SchedulerFactory(Object...a){}}
class ScopeModule{}
class ServiceLocator{static Object defaultHub;}
class SessionCache{}
class SessionCacheFactory{static os1 create(Object...a){return null;}}
class SessionContext{}
class SessionContextFactory extends BaseFactory{SessionContextFactory(Object...a){}}
class SessionData{}
class SessionDataFactory{static os1 create(Object...a){return null;}}
class SessionDataHolder{}
class SessionDataHolderFactory extends BaseFactory{SessionDataHolderFactory(Object...a){}}
class SessionInfo{}
class SessionInfoDispatcher{}
class SessionInfoDispatcherFactory extends BaseFactory{SessionInfoDispatcherFactory(Object...a){}}
class SessionInfoFactory extends BaseFactory{SessionInfoFactory(Object...a){}}
class SessionInfoHandle{}
class SessionInfoHandleFactory extends BaseFactory{SessionInfoHandleFactory(Object...a){}}
class SessionInfoListener{}
class SessionListenersFactory extends BaseFactory{SessionListenersFactory(Object...a){}}
class SessionLogger{}
class SessionLoggerFactory extends BaseFactory{SessionLoggerFactory(Object...a){}}
class SessionParams{}
class SessionParamsFactory extends BaseFactory{SessionParamsFactory(Object...a){}}
class SessionResult{}
class SessionResultFactory extends BaseFactory{SessionResultFactory(Object...a){}}
class SessionSource{}
class SessionStatus{}
class SessionStatusFactory{static os1 create(Object...a){return null;}}
class SessionStore{}
class SessionStoreFactory extends BaseFactory{SessionStoreFactory(Object...a){}}
class SessionTimer{}
class SessionToken{}
class SessionTokenFactory extends BaseFactory{SessionTokenFactory(Object...a){}}
class SessionTracker{}
class SessionTrackerFactory extends BaseFactory{SessionTrackerFactory(Object...a){}}
class SetBuilder extends SetContributions{java.util.List individualProviders;static SetContributions builder(int a,int b){return null;}}
class SetContributions extends SetProviderBuilder{java.util.List providers;}
class SetFactory{static SetBuilder builder(int a,int b){return null;}}
class SetProviderBuilder{java.util.List collectionProviders;Provider build(){return null;}}
class Settings{}
class SettingsAdSettingsEntryFactory extends BaseFactory{SettingsAdSettingsEntryFactory(Object...a){}}
class SettingsFactory{static os1 create(Object...a){return null;}}
class SettingsMetadataEntryFactory extends BaseFactory{SettingsMetadataEntryFactory(Object...a){}}
class SettingsRewardEntryFactory extends BaseFactory{SettingsRewardEntryFactory(Object...a){}}
class SettingsSessionInfoEntryFactory extends BaseFactory{SettingsSessionInfoEntryFactory(Object...a){}}
class SettingsSignal{}
class SettingsSignalFactory extends BaseFactory{SettingsSignalFactory(Object...a){}}
class SettingsSourceFactory extends BaseFactory{static SettingsSourceFactory INSTANCE;}
class sg0 extends BaseFactory{sg0(Object...a){}}
class SharedState{}
class Signal{}
class SignalBuilder{}
class SignalBuilderFactory extends BaseFactory{static SignalBuilderFactory INSTANCE;}
class SignalBundle{SignalBundle(Object...a){}}
class SignalCacheFactory extends BaseFactory{SignalCacheFactory(Object...a){}}
class SignalCacheListener{}
class SignalCreator extends BaseFactory{SignalCreator(Object...a){}}
class SignalFactory extends BaseFactory{SignalFactory(Object...a){}}
class SignalFactoryFactory extends BaseFactory{SignalFactoryFactory(Object...a){}}
class SignalFilterFactory extends BaseFactory{SignalFilterFactory(Object...a){}}
class SignalHandlerFactory extends BaseFactory{SignalHandlerFactory(Object...a){}}
class SignalHolder{SignalHolder(Object...a){}}
class SignalInputs{SignalInputs(Object...a){}}
class SignalListener{}
class SignalListenerFactory extends BaseFactory{SignalListenerFactory(Object...a){}}
class SignalListenersFactory extends BaseFactory{SignalListenersFactory(Object...a){}}
class SignalModule{Object environment;}
class SignalReader{}
class SignalReaderFactory extends BaseFactory{SignalReaderFactory(Object...a){}}
class SignalSetListener{}
class SignalSignerFactory extends BaseFactory{SignalSignerFactory(Object...a){}}
class SignalSinkFactory extends BaseFactory{SignalSinkFactory(Object...a){}}
class SignalSnapshot{SignalSnapshot(Object...a){}}
class SignalsPipeline{}
class SignalsPipelineFactory extends BaseFactory{SignalsPipelineFactory(Object...a){}}
enum SignalStage{GMS_SIGNALS,BUILD_URL,HTTP,PRE_PROCESS}
class SignalStore{}
class SignalStoreBuilder{}
class SignalStoreBuilderFactory extends BaseFactory{SignalStoreBuilderFactory(Object...a){}}
class SignalStoreFactory{static os1 create(Object...a){return null;}}
/**
 * A single-check provider keeps the first value its wrapped provider gives; this stub ignores that
 * provider, and get() always returns null.
 */
class SingleCheck<T> implements Provider<T>{static Object UNINITIALIZED;SingleCheck(Provider<T> p){}public T get(){return null;}}
class SingletonSet{SingletonSet(Object...a){}}
class sj0{sj0(Object...a){}}
class sl0{}
class ss0{}
class StageHandler{}
class StageListener{}
class StageListenerDispatcherFactory extends BaseFactory{StageListenerDispatcherFactory(Object...a){}}
class StageListenerSetFactory extends BaseFactory{StageListenerSetFactory(Object...a){}}
class Storage{}
class StorageFactory extends BaseFactory{StorageFactory(Object...a){}static os1 create(Object...a){return null;}}
class StorageHandleFactory extends BaseFactory{StorageHandleFactory(Object...a){}}
class StorageHandlerFactory extends BaseFactory{StorageHandlerFactory(Object...a){}}
class StorageListener{}
class su extends tu{}
class SuggestionsResultListener{}
class sv extends BaseFactory{sv(Object...a){}}
class sy<T>{}
class sz{}
class sz0<T>{}
class t10 extends BaseFactory{t10(Object...a){}}
class t20 extends BaseFactory{t20(Object...a){}}
class t30 extends BaseFactory{t30(Object...a){}}
class t50 extends BaseFactory{t50(Object...a){}}
class t60{}
class t70 extends BaseFactory{t70(Object...a){}}
class t71{static u71 a;}
class t80 extends BaseFactory{t80(Object...a){}}
class t81{}
class ta0 extends BaseFactory{ta0(Object...a){}}
class TaskConfig{Object target,source;boolean enabled;}
class TaskDispatcher{}
class TaskDispatcherFactory extends BaseFactory{TaskDispatcherFactory(Object...a){}}
class TaskListenerSetFactory extends BaseFactory{TaskListenerSetFactory(Object...a){}}
class tb0{}
class tf0{}
class tg0{static os1 a(Object...a){return null;}}
class th0{}
class ti0{}
class TicketDispatcher{}
class TicketDispatcherFactory extends BaseFactory{TicketDispatcherFactory(Object...a){}}
class TimeoutFactory extends BaseFactory{TimeoutFactory(Object...a){}}
class TimeoutModule{static TimeoutSetting INSTANCE;}
class TimeoutSetting{}
class Timer{}
class TimerFactory extends BaseFactory{TimerFactory(Object...a){}}
class TimerHookSetFactory extends BaseFactory{TimerHookSetFactory(Object...a){}}
class tk0{tk0(Object...a){}}
class TokenFactory extends BaseFactory{TokenFactory(Object...a){}}
class TokenSourceFactory extends BaseFactory{TokenSourceFactory(Object...a){}}
class tq0{}
class tt{tt(Object...a){}}
class tu{}
class tv extends BaseFactory{tv(Object...a){}}
class tv0 extends sz0{tv0(Object...a){}}
class ty0 extends sz0{ty0(Object...a){}}
class tz extends BaseFactory{tz(Object...a){}}
class u30 extends BaseFactory{u30(Object...a){}}
class u60 extends BaseFactory{u60(Object...a){}}
class u70 extends BaseFactory{u70(Object...a){}}
class u71 extends BaseFactory{}
class u80{}
enum u81{SIGNALS,RENDERER}
class u91{}
class ug0 extends BaseFactory{ug0(Object...a){}}
class UiEventListener{}
class UiExecutorFactory extends BaseFactory{}
class UiExecutorModule{static UiExecutorFactory INSTANCE;}
class um0{}
class UrlDispatcher{}
class UrlDispatcherFactory extends BaseFactory{UrlDispatcherFactory(Object...a){}}
class UrlListener{}
class us{}
class us0 extends BaseFactory{us0(Object...a){}}
class UserAgentSignal{}
class UserAgentSignalFactory extends BaseFactory{UserAgentSignalFactory(Object...a){}}
class uu{uu(Object...a){}}
class uv extends BaseFactory{uv(Object...a){}}
class uv0 extends BaseFactory{uv0(Object...a){}}
class uw0 extends sz0{uw0(Object...a){}}
class uz extends BaseFactory{uz(Object...a){}}
class v00 extends BaseFactory{v00(Object...a){}}
class v10{}
class v31{}
class v42{}
class v50 extends BaseFactory{v50(Object...a){}}
class v51{}
class v60 extends BaseFactory{v60(Object...a){}}
class v70 extends BaseFactory{v70(Object...a){}}
class v71{static w71 a;}
class v80 extends BaseFactory{v80(Object...a){}}
class va0{}
class VersionFactory extends BaseFactory{VersionFactory(Object...a){}}
class vg0 extends BaseFactory{vg0(Object...a){}}
class vh0{}
class vi0 extends BaseFactory{vi0(Object...a){}}
class VideoPlayCallback{}
class ViewFactory extends BaseFactory{ViewFactory(Object...a){}}
class vm0 extends BaseFactory{vm0(Object...a){}}
class vo0{}
class vr0 extends BaseFactory{vr0(Object...a){}}
class vt0{Object c;}
class vu extends BaseFactory{vu(Object...a){}}
class vz extends BaseFactory{vz(Object...a){}}
class vz0{}
class w00{w00(Object...a){}}
class w30{boolean g;void G0(long t){}}
class w50 extends BaseFactory{w50(Object...a){}}
class w60{}
class w71 extends BaseFactory{static pd1 a(){return null;}}
class wg0 extends BaseFactory{wg0(Object...a){}}
class wi0 extends BaseFactory{wi0(Object...a){}}
class wm0{}
class wr{}
class wr0{}
class ws{os1 E,E1,F1,G1,H1,I1,J1,K1,L1,M1,N1,O1,P1,Q1,R1,S1,T1,U1,V1,W1,X1,Y1,Z1,a1,d2,e2,f2,g2,l,l0,o,v,y;rs l2;}
class ws0{}
class wu{wu(Object...a){}}
class wv extends BaseFactory{wv(Object...a){}}
class wy0{static os1 a(Object...a){return null;}}
class wz extends BaseFactory{wz(Object...a){}}
class wz0<T> extends BaseFactory{wz0(Object...a){}}
class x00 extends BaseFactory{x00(Object...a){}}
class x10{}
class x20{}
class x30{}
class x50 extends BaseFactory{x50(Object...a){}}
class x51{}
class x70 extends BaseFactory{x70(Object...a){}}
class x80 extends BaseFactory{x80(Object...a){}}
class xd0{}
class xg0 extends BaseFactory{xg0(Object...a){}}
class xh0{}
class xi0 extends BaseFactory{xi0(Object...a){}}
class xm0 extends BaseFactory{xm0(Object...a){}}
class xo0{}
class xr0{xr0(Object...a){}}
class xu{xu(Object...a){}}
class xv0{xv0(Object...a){}}
class xz extends BaseFactory{xz(Object...a){}}
class y00{static os1 a(Object...a){return null;}}
class y20{}
class y50 extends BaseFactory{y50(Object...a){}}
class y51 extends BaseFactory{y51(Object...a){}}
class y70 extends BaseFactory{y70(Object...a){}}
class y9{}
class yd0 extends BaseFactory{yd0(Object...a){}}
class yh0 extends BaseFactory{yh0(Object...a){}}
class yi0 extends BaseFactory{yi0(Object...a){}}
class yj0 extends BaseFactory{yj0(Object...a){}}
class ym0 extends BaseFactory{static ym0 a;}
class yo0{}
class yy0 extends sz0{yy0(Object...a){}}
class yz extends BaseFactory{yz(Object...a){}}
class z20 extends BaseFactory{z20(Object...a){}}
class z40{}
class z41{}
class z50 extends BaseFactory{z50(Object...a){}}
class z51{}
class z70 extends BaseFactory{z70(Object...a){}}
class z81{}
class z90{}
class za0{}
class zb1<T>{zb1(T v){}}
class ze0 extends BaseFactory{ze0(Object...a){}}
class zg0 extends BaseFactory{zg0(Object...a){}}
class zh0{}
class zi0 extends BaseFactory{zi0(Object...a){}}
class zs0{}
class zs1{long m;java.util.concurrent.atomic.AtomicReference i;}
class zu{zu(Object...a){}}
class zu0{zu0(Object...a){}}
class zv extends BaseFactory{zv(Object...a){}}
class zv0{static os1 a(Object...a){return null;}}
class zv1{android.os.ConditionVariable e_3;}
class zz{}
