/*
 * Gathers static helpers; the class keeps no fields of its own, so request counters and other
 * shared state come in as arguments or live in other classes. The permission helpers form one
 * flow: requestPermission either reports a grant at once, shows a rationale dialog or calls
 * requestPermissionFor, which tags the system request with code 101, 102, 103 or 110, and
 * onPermissionResult maps those same codes back to a permission name. The crop helpers pair the
 * same way, with startImageCrop launching a square UCrop screen and applyCropExtras copying its
 * result extras into an image item. Other groups parse gRPC service-config maps, keep
 * reactive-stream request counts, draw selector thumbnails and format values for display.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.common.base.VerifyException;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.core.CollageApp;
import com.yalantis.ucrop.UCrop;

import com.google.common.base.Preconditions;

import app.cache.ImageItem;
import app.cache.ImageItem2;
import app.image.config.ThumbnailConfig;
import app.text.StringDecoder;
import app.util.permission.DenialCallback;
import app.util.permission.DenyCancelListener;
import app.util.permission.DenyClickListener;
import app.util.permission.GrantedCallback;
import app.util.permission.PermissionCallback;
import app.util.permission.RationaleClickListener;
import app.util.permission.SettingsClickListener;

import f.a.d1.e2;
import f.a.x0;
import io.grpc.InternalServiceProviders;
import io.grpc.Status;
import io.grpc.internal.JsonUtil;
import io.grpc.internal.LongCounter;
import io.grpc.internal.ServiceConfigUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.ScalarSubscription;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class AppUtils {
    /**
     * Clamps to Long.MAX_VALUE when the sum wraps negative, e.g. Long.MAX_VALUE + 1 wraps to
     * Long.MIN_VALUE and comes back as Long.MAX_VALUE. The clamp only suits non-negative operands,
     * because any negative sum, even one from negative inputs, also becomes Long.MAX_VALUE.
     */
    public static long addSaturated(long a, long b) {
        long res = a + b;
        if (res < 0L) {
            res = Long.MAX_VALUE;
        }
        return res;
    }
    /**
     * Returns true when at least one network is connected whose type name matches either of two
     * decoded names, compared without regard to case; with no match, or no connected match, it
     * returns false.
     */
    public static boolean isNetworkConnected(Context ctx) {
        boolean firstTypeConnected = false;
        boolean secondTypeConnected = false;
        ConnectivityManager connectivity = (ConnectivityManager)ctx.getSystemService(StringDecoder.decode(4115187194905268802L));
        for (NetworkInfo n : connectivity.getAllNetworkInfo()) {
            if (n.getTypeName().equalsIgnoreCase(StringDecoder.decode(4115189466942968386L))) {
                if (n.isConnected()) {
                    firstTypeConnected = true;
                }
            }
            if (n.getTypeName().equalsIgnoreCase(StringDecoder.decode(4115189454058066498L))) {
                if (n.isConnected()) {
                    secondTypeConnected = true;
                }
            }
        }
        return firstTypeConnected || secondTypeConnected;
    }
    /**
     * Returns providers ordered from highest to lowest according to the x0 comparator over
     * priorityAccessor. Only candidates for which priorityAccessor.isAvailable returns true are kept, and
     * the result cannot be modified.
     */
    public static <T> List<T> loadProviders(final Class<T> klass, final Iterable<Class<?>> hardcoded, final ClassLoader classLoader, final InternalServiceProviders.PriorityAccessor<T> priorityAccessor) {
        // Probes for the Android application class without initializing it; when it loads, the
        // hardcoded classes are instantiated directly, otherwise ServiceLoader discovery is used.
        boolean useAndroid = false;
        try {
            Class.forName("android.app.Application", false, classLoader);
            useAndroid = true;
        }
        catch (Exception e) {}
        Iterable<T> candidates;
        if (useAndroid) {
            final ArrayList<T> list = new ArrayList<T>();
            // Each hardcoded class must be a subtype of klass with a public no-argument
            // constructor; any failure, including a wrong type caught by asSubclass, aborts the
            // whole load with ServiceConfigurationError instead of skipping that class.
            for (final Class<?> con : hardcoded) {
                T provider;
                try {
                    provider = con.asSubclass(klass).getConstructor().newInstance();
                }
                catch (Throwable e) {
                    throw new ServiceConfigurationError(String.format("Provider %s could not be instantiated %s", con.getName(), e), e);
                }
                list.add(provider);
            }
            candidates = list;
        }
        else {
            candidates = ServiceLoader.load(klass, classLoader);
            // If the given class loader finds no provider, discovery is retried with the thread
            // context class loader, so providers visible only there are still found.
            if (!candidates.iterator().hasNext()) {
                candidates = ServiceLoader.load(klass);
            }
        }
        final ArrayList<T> available = new ArrayList<T>();
        for (final T candidate : candidates) {
            if (priorityAccessor.isAvailable(candidate)) {
                available.add(candidate);
            }
        }
        Collections.sort(available, Collections.reverseOrder(new x0(priorityAccessor)));
        return Collections.unmodifiableList(available);
    }
    /**
     * Returns the value seen before the add. Long.MAX_VALUE means unbounded and is left untouched;
     * e.g. a counter at 5 with request 3 becomes 8 and 5 is returned, while a sum that overflows
     * is stored as Long.MAX_VALUE through addSaturated.
     */
    public static long getAndAddCapped(final AtomicLong requestAtomic, final long request) {
        while (true) {
            final long r = requestAtomic.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            final long u = addSaturated(r, request);
            // compareAndSet fails when another thread changed the counter after the read; the loop
            // then rereads and recomputes.
            if (requestAtomic.compareAndSet(r, u)) {
                return r;
            }
        }
    }
    /**
     * A null list gives null, not an empty list. Every map must hold exactly one entry, whose key
     * becomes the name in the LbConfig.
     */
    public static List<ServiceConfigUtil.LbConfig> parseLoadBalancingConfigs(final List<Map<String, ?>> rawConfigs) {
        if (rawConfigs == null) {
            return null;
        }
        final ArrayList<ServiceConfigUtil.LbConfig> list = new ArrayList<ServiceConfigUtil.LbConfig>();
        for (final Map<String, ?> loadBalancingConfig : rawConfigs) {
            if (loadBalancingConfig.size() != 1) {
                throw new RuntimeException("There are " + loadBalancingConfig.size() + " fields in a LoadBalancingConfig object. Exactly one is expected. Config=" + loadBalancingConfig);
            }
            // The single entry's key names the policy, and JsonUtil.getObject reads its value as a
            // nested map.
            final String key = loadBalancingConfig.entrySet().iterator().next().getKey();
            list.add(new ServiceConfigUtil.LbConfig(key, JsonUtil.getObject(loadBalancingConfig, key)));
        }
        return Collections.unmodifiableList(list);
    }
    public static void onPermissionResult(final Context context, final int[] grantResults, final int requestCode, final PermissionCallback callback, final DenialCallback denyCallback) {
        // Only the first result is checked.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        }
        else {
            // The request codes match those set by requestPermissionFor; code 110 or any other
            // value keeps "unknown", which leaves the dialog without its settings button.
            String permission = "unknown";
            switch (requestCode) {
                case 101: {
                    permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    break;
                }
                case 102: {
                    permission = "android.permission.READ_EXTERNAL_STORAGE";
                    break;
                }
                case 103: {
                    permission = "android.permission.CAMERA";
                    break;
                }
            }
            final AlertDialog.Builder cancelDialogBuilder = new AlertDialog.Builder(context);
            cancelDialogBuilder.setTitle(R.string.e1);
            cancelDialogBuilder.setMessage(R.string.dt);
            // Cancel and the neutral button both reach denyCallback through their listeners, while
            // the positive button, added only for a known permission, hands that permission name
            // to SettingsClickListener.
            cancelDialogBuilder.setNegativeButton(android.R.string.cancel, new DenyClickListener(denyCallback));
            cancelDialogBuilder.setNeutralButton(R.string.e0, new DenyCancelListener(context, denyCallback));
            if (!permission.equals("unknown")) {
                cancelDialogBuilder.setPositiveButton(android.R.string.ok, new SettingsClickListener(context, permission));
            }
            final AlertDialog cancelDialog = cancelDialogBuilder.create();
            cancelDialog.show();
            // callback.onRefused runs right after the dialog is shown, without waiting for the user's
            // choice.
            callback.onRefused();
        }
    }
    public static void requestPermission(final Context context, final String permission, final GrantedCallback callback) {
        // Below Android M, or when the permission is already held, callback.onGranted runs at
        // once. Otherwise the context must be an Activity, as it is cast for the rationale check
        // and the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            final Activity activity = (Activity)context;
            boolean shouldExplain = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                shouldExplain = activity.shouldShowRequestPermissionRationale(permission);
            }
            // callback is not called on either branch below; after a system request the answer
            // arrives through the activity's permission-result callback with the code chosen by
            // requestPermissionFor.
            if (shouldExplain) {
                final AlertDialog.Builder rationaleDialogBuilder = new AlertDialog.Builder(context);
                rationaleDialogBuilder.setCancelable(true);
                rationaleDialogBuilder.setTitle(R.string.e1);
                rationaleDialogBuilder.setMessage(R.string.e4);
                rationaleDialogBuilder.setPositiveButton(android.R.string.ok, new RationaleClickListener(context, permission));
                final AlertDialog rationaleDialog = rationaleDialogBuilder.create();
                rationaleDialog.show();
            }
            else {
                requestPermissionFor(activity, permission);
            }
        }
        else {
            callback.onGranted();
        }
    }
    /**
     * Square 1:1 crop with JPEG output at quality 65; UCrop delivers the result to the activity's
     * onActivityResult, and applyCropExtras reads size and offset extras from such a result.
     */
    public static void startImageCrop(final Activity activity, final Uri sourceUri) {
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(65);
        options.setToolbarWidgetColor(Color.WHITE);
        options.setToolbarColor(activity.getResources().getColor(R.color.aq));
        // One gesture setting per UCrop tab; the bottom controls that switch tabs are hidden, zoom
        // stops at 4x and the bitmap size is capped at 1400.
        options.setAllowedGestures(1, 0, 1);
        options.setHideBottomControls(true);
        options.setMaxScaleMultiplier(4.0f);
        options.setMaxBitmapSize(1400);
        final UCrop crop = UCrop.of(sourceUri).withAspectRatio(1.0f, 1.0f).withOptions(options);
        crop.start(activity);
    }
    /**
     * Unlike getAndAddCapped, returns the new value, not the old one. Long.MAX_VALUE stays
     * unbounded. If more was produced than requested, e.g. r = 2 and request = 5 giving -3, the
     * error goes to RxJavaPlugins.onError, the counter is set to 0 and 0 is returned.
     */
    public static long getAndSubtractFloored(final AtomicLong requestAtomic, final long request) {
        while (true) {
            final long r = requestAtomic.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r - request;
            if (u < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0L;
            }
            if (requestAtomic.compareAndSet(r, u)) {
                return u;
            }
        }
    }
    /**
     * Rounds x up to a power of two by shifting 1 left by the bit length of x - 1; e.g. 5 gives x
     * - 1 = 4 with 29 leading zeros, so 1 << 3 = 8, and 8 also gives 8. For x of 0 or 1 the shift
     * is 32 or 0, and Java masks a shift of 32 to 0, so both give 1.
     */
    public static int nextPowerOfTwo(final int x) {
        return 1 << 32 - Integer.numberOfLeadingZeros(x - 1);
    }
    /**
     * Builds a one-entry Bundle whose key and value are decoded strings and passes it, with a
     * third decoded string, to CollageApp.analytics.
     */
    public static void logAnalyticsEvent() {
        final Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(4115173064462864962L), StringDecoder.decode(4115173158952145474L));
        CollageApp.analytics.a(StringDecoder.decode(4115173214786720322L), bundle);
    }
    /**
     * Turns the permission name into the request code that onPermissionResult maps back: read
     * storage 102, camera 103, write storage 101, anything else 110. The first switch maps the
     * name to an index, the second maps the index to the code.
     */
    public static void requestPermissionFor(final Activity activity, final String permission) {
        int c = -1;
        switch (permission) {
            case "android.permission.READ_EXTERNAL_STORAGE": {
                c = 0;
                break;
            }
            case "android.permission.CAMERA": {
                c = 1;
                break;
            }
            case "android.permission.WRITE_EXTERNAL_STORAGE": {
                c = 2;
                break;
            }
        }
        int type = 110;
        switch (c) {
            case 0: {
                type = 102;
                break;
            }
            case 1: {
                type = 103;
                break;
            }
            case 2: {
                type = 101;
                break;
            }
        }
        // Only one permission is requested per call, so the first grant entry is the one
        // onPermissionResult checks.
        ActivityCompat.requestPermissions(activity, new String[] { permission }, type);
    }
    /**
     * Reads the four UCrop result extras, each 0 when absent. transformed is set when width or
     * height differs from the item's current value or either offset is non-zero, and is never
     * cleared here, so an item stays marked after any earlier change.
     */
    public static void applyCropExtras(final ImageItem2 item, final Intent data) {
        final int w = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 0);
        final int h = data.getIntExtra("com.yalantis.ucrop.ImageHeight", 0);
        final int ox = data.getIntExtra("com.yalantis.ucrop.OffsetX", 0);
        final int oy = data.getIntExtra("com.yalantis.ucrop.OffsetY", 0);
        // For an 800x600 item cropped back to 800x600 at offset 0,0, none of the checks fire and
        // transformed keeps its previous value.
        if (h != item.height) {
            item.transformed = true;
        }
        item.gridY = h;
        if (w != item.width) {
            item.transformed = true;
        }
        item.gridX = w;
        if (ox != 0) {
            item.transformed = true;
        }
        item.gridWidth = ox;
        if (oy != 0) {
            item.transformed = true;
        }
        item.gridHeight = oy;
    }
    /**
     * Turns a cancelled gRPC Context into a Status whose code depends on the cancellation cause; a
     * null context fails checkNotNull with a NullPointerException.
     */
    public static Status statusFromCancellation(final io.grpc.Context context) {
        Preconditions.checkNotNull(context, "context must not be null");
        // Returns null when context.isCancelled() is false.
        if (!context.isCancelled()) {
            return null;
        }
        final Throwable cause = context.cancellationCause();
        if (cause == null) {
            return Status.CANCELLED.withDescription("io.grpc.Context was cancelled without error");
        }
        // A TimeoutException maps to DEADLINE_EXCEEDED and keeps the timeout's message.
        if (cause instanceof TimeoutException) {
            return Status.DEADLINE_EXCEEDED.withDescription(cause.getMessage()).withCause(cause);
        }
        final Status status = Status.fromThrowable(cause);
        final Status.Code code = status.getCode();
        // UNKNOWN whose cause is the throwable itself means fromThrowable found no status to use. That case
        // is reported as CANCELLED with a fixed message instead.
        if (Status.Code.UNKNOWN.equals(code) && status.getCause() == cause) {
            return Status.CANCELLED.withDescription("Context cancelled").withCause(cause);
        }
        // A status found in the cause chain keeps its code and description, with the original
        // cause attached.
        return status.withCause(cause);
    }
    // Subscribes directly when the source is a callable scalar, skipping the regular mapping pipeline.
    public static <T, R> boolean trySubscribeScalar(final Publisher<T> source, final Subscriber<? super R> subscriber, final Function<? super T, ? extends Publisher<? extends R>> mapper) {
        final EmptySubscription empty = EmptySubscription.INSTANCE;
        // Returns false only for a non-Callable source, which the caller must subscribe normally.
        // On every other path, subscriber.onSubscribe is called before onError or onComplete.
        if (source instanceof Callable) {
            T value;
            try {
                value = ((Callable<T>)source).call();
            }
            catch (Throwable t) {
                // rethrowIfFatal lets VM, thread-death and linkage errors escape; every other
                // failure from call() goes to the subscriber.
                rethrowIfFatal(t);
                subscriber.onSubscribe(empty);
                subscriber.onError(t);
                return true;
            }
            // A null from call() counts as an empty source, so the subscriber only sees completion
            // and the mapper is never called.
            if (value == null) {
                subscriber.onSubscribe(empty);
                subscriber.onComplete();
                return true;
            }
            Publisher<? extends R> mapped;
            try {
                mapped = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            }
            catch (Throwable t) {
                rethrowIfFatal(t);
                subscriber.onSubscribe(empty);
                subscriber.onError(t);
                return true;
            }
            // When the mapped publisher is also Callable, its value is read synchronously and
            // wrapped in a ScalarSubscription, which emits it once the subscriber requests; a null
            // there again means completion.
            if (mapped instanceof Callable) {
                R inner;
                try {
                    inner = ((Callable<R>)mapped).call();
                }
                catch (Throwable t) {
                    rethrowIfFatal(t);
                    subscriber.onSubscribe(empty);
                    subscriber.onError(t);
                    return true;
                }
                if (inner == null) {
                    subscriber.onSubscribe(empty);
                    subscriber.onComplete();
                    return true;
                }
                subscriber.onSubscribe(new ScalarSubscription<>(subscriber, inner));
            }
            else {
                // Any other mapped publisher is subscribed to directly and makes its own
                // onSubscribe call.
                mapped.subscribe(subscriber);
            }
            return true;
        }
        return false;
    }
    /**
     * Wraps an empty runnable, so dispose only flips the disposed state and runs nothing.
     */
    public static Disposable createSingleScheduler() {
        return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
    }
    /**
     * The choice depends only on whether the static field e2.e is null at call time, so calls
     * before and after it is set can return different types.
     */
    public static LongCounter createTicker() {
        final boolean notStarted = e2.e == null;
        if (notStarted) {
            return new e2();
        }
        return new f.a.d1.h_2();
    }
    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by the display density and the cast
     * truncates: 10.3 dp at density 2.0 is 20.6, returned as 20.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int)TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }
    // Formats a byte count with thousands separators, scaled to KB or MB when large enough.
    public static String formatByteSize(long size) {
        // Integer division drops remainders at each step: 1536 becomes 1 with KB, and 5000000
        // becomes 4882, then 4 with MB. Values under 1024 keep no suffix.
        String suffix;
        if (size >= 1024L) {
            size /= 1024L;
            if (size >= 1024L) {
                size /= 1024L;
                suffix = "MB";
            }
            else {
                suffix = "KB";
            }
        }
        else {
            suffix = null;
        }
        final StringBuilder builder = new StringBuilder(Long.toString(size));
        // Commas go in every three digits counting from the right, working leftwards so each
        // insert leaves the lower positions unchanged; "1000" gets one at index 1 and becomes
        // "1,000", while three digits or fewer get none.
        for (int i = builder.length() - 3; i > 0; i -= 3) {
            builder.insert(i, ',');
        }
        if (suffix != null) {
            builder.append(suffix);
        }
        return builder.toString();
    }
    /**
     * Returns normally for any throwable outside the three kinds checked, so callers such as
     * trySubscribeScalar route those to onError and let only these escape.
     */
    public static void rethrowIfFatal(final Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError)t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath)t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError)t;
        }
    }
    /**
     * Looks only at the red channel and alpha, so an opaque pure blue pixel counts as dark while
     * opaque white or red does not; both tests are strict, so 50 itself fails either.
     */
    public static boolean isDarkOpaque(final int color) {
        return Color.red(color) < 50 && Color.alpha(color) > 50;
    }
    public static void showStatusToast(final Context context, final int code) {
        // Codes 0 and 3 share a message. Codes outside 0 to 8 show nothing.
        if (code == 0) {
            Toast.makeText(context, R.string.j8, Toast.LENGTH_LONG).show();
        }
        else if (code == 3) {
            Toast.makeText(context, R.string.j8, Toast.LENGTH_LONG).show();
        }
        else if (code == 2) {
            Toast.makeText(context, R.string.gx, Toast.LENGTH_LONG).show();
        }
        else if (code == 1) {
            Toast.makeText(context, R.string.k3, Toast.LENGTH_LONG).show();
        }
        else if (code == 4) {
            Toast.makeText(context, R.string.gd, Toast.LENGTH_LONG).show();
        }
        else if (code == 5) {
            Toast.makeText(context, R.string.jv, Toast.LENGTH_LONG).show();
        }
        else if (code == 6) {
            Toast.makeText(context, R.string.gy, Toast.LENGTH_LONG).show();
        }
        else if (code == 7) {
            Toast.makeText(context, R.string.jq, Toast.LENGTH_LONG).show();
        }
        else if (code == 8) {
            Toast.makeText(context, R.string.jw, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Casts the context to Activity for the builder, fills the options in its a field from decoded
     * strings, three app strings and fixed flags, stores requestCode there too, and returns the
     * builder without starting it.
     */
    public static e.g.a.g.b.e_2 createImagePickerBuilder(final Context activity, final int requestCode) {
        final e.g.a.g.b.e_2 dialogBuilder = new e.g.a.g.b.e_2((Activity)activity);
        dialogBuilder.a.b = StringDecoder.decode(4115188891417350722L);
        dialogBuilder.a.c = StringDecoder.decode(4115188857057612354L);
        dialogBuilder.a.d = StringDecoder.decode(4115188960136827458L);
        dialogBuilder.a.e_3 = StringDecoder.decode(4115188925777089090L);
        dialogBuilder.a.f = StringDecoder.decode(4115189028856304194L);
        dialogBuilder.a.g = StringDecoder.decode(4115188994496565826L);
        dialogBuilder.a.h = true;
        dialogBuilder.a.i = true;
        dialogBuilder.a.m = activity.getResources().getString(R.string.ia);
        dialogBuilder.a.n = StringDecoder.decode(4115189097575780930L);
        dialogBuilder.a.l = activity.getResources().getString(R.string.fx);
        dialogBuilder.a.o = activity.getResources().getString(R.string.gj);
        dialogBuilder.a.q = true;
        dialogBuilder.a.r = requestCode;
        dialogBuilder.a.j = true;
        return dialogBuilder;
    }
    // Scrambles the low 32 bits of the value into a 48-bit key.
    public static long hashLong(final long value) {
        // s3 is computed from the original halves before s2 is xored with s0, and s4 uses the
        // xored s2, so these steps cannot be reordered.
        final short s0 = (short)(value & 0xFFFFL);
        short s2 = (short)(value >>> 16 & 0xFFFFL);
        final short s3 = (short)(rotateLeftShort((short)(s0 + s2), 9) + s0);
        s2 ^= s0;
        final short s4 = (short)((short)(rotateLeftShort(s0, 13) ^ s2) ^ s2 << 5);
        return (rotateLeftShort(s2, 10) | (long)s3 << 16) << 16 | s4;
    }
    /**
     * Shifts the int-promoted s left by k and unsigned right by 32 - k, then keeps only the low 16
     * bits of their union.
     */
    public static short rotateLeftShort(final short s, final int k) {
        return (short)(s << k | s >>> 32 - k);
    }
    // Combines the character at the given index of the segmented table with the hashed seed.
    public static long mixKey(final int keyLen, final String[] seg, final long h) {
        // keyLen picks the segment by division and the character by remainder, 8191 characters per
        // segment; e.g. 8200 reads seg[1].charAt(9). The character then lands in bits 32 to 47
        // before the XOR.
        final char c = seg[keyLen / 8191].charAt(keyLen % 8191);
        return hashLong(h) ^ (long)c << 32;
    }
    /**
     * Accepts gRPC code names such as "UNAVAILABLE" or JSON numbers such as 14.0; returns null
     * when the key is absent, otherwise an unmodifiable set in which duplicates collapse.
     */
    public static Set<Status.Code> parseStatusCodes(final Map<String, ?> rawServiceConfig, final String serviceMethodConfigKey) {
        final List<?> statusCodes = JsonUtil.getList(rawServiceConfig, serviceMethodConfigKey);
        if (statusCodes == null) {
            return null;
        }
        final EnumSet<Status.Code> statusCodeSet = EnumSet.noneOf(Status.Code.class);
        for (final Object rawStatus : statusCodes) {
            Status.Code code;
            // Numbers arrive as Double. Each must be integral and map back to the same code
            // number, so 2.5 or an unmapped number fails the checkArgument check.
            if (rawStatus instanceof Double) {
                final Double statusValue = (Double)rawStatus;
                Preconditions.checkArgument(statusValue.intValue() == statusValue, "Status code %s is not integral", rawStatus);
                code = Status.fromCodeValue(statusValue.intValue()).getCode();
                Preconditions.checkArgument(code.value() == statusValue.intValue(), "Status code %s is not valid", rawStatus);
            }
            else {
                // A value that is neither Double nor String, such as a nested list, fails with
                // VerifyException; an unknown name is wrapped the same way, keeping the
                // IllegalArgumentException as its cause.
                if (!(rawStatus instanceof String)) {
                    throw new VerifyException("Can not convert status code " + rawStatus + " to Status.Code, because its type is " + rawStatus.getClass());
                }
                try {
                    code = Status.Code.valueOf((String)rawStatus);
                }
                catch (IllegalArgumentException e) {
                    throw new VerifyException("Status code " + rawStatus + " is not valid", e);
                }
            }
            statusCodeSet.add(code);
        }
        return Collections.unmodifiableSet(statusCodeSet);
    }
    /**
     * An explicit loadBalancingConfig list wins; only when it adds nothing does the
     * loadBalancingPolicy string become a one-entry map, e.g. "ROUND_ROBIN" gives {"round_robin":
     * {}}. With neither key, the result is an empty unmodifiable list.
     */
    public static List<Map<String, ?>> getServiceConfigList(final Map<String, ?> serviceConfig) {
        final ArrayList<Map<String, ?>> configs = new ArrayList<Map<String, ?>>();
        if (serviceConfig.containsKey("loadBalancingConfig")) {
            List<?> loadBalancingConfigs = JsonUtil.getList(serviceConfig, "loadBalancingConfig");
            if (loadBalancingConfigs != null) {
                // checkObjectList checks each element as a JSON object map before the unchecked
                // cast below.
                JsonUtil.checkObjectList(loadBalancingConfigs);
            }
            configs.addAll((Collection<? extends Map<String, ?>>)loadBalancingConfigs);
        }
        if (configs.isEmpty()) {
            final String policy = JsonUtil.getString(serviceConfig, "loadBalancingPolicy");
            if (policy != null) {
                configs.add(Collections.singletonMap(policy.toLowerCase(Locale.ROOT), Collections.emptyMap()));
            }
        }
        return Collections.unmodifiableList(configs);
    }
    /**
     * Scales the drawable to 394 px wide at its own aspect ratio inside a white 400 px bitmap with
     * a 3 px margin; e.g. a 197x100 drawable gets factor 2, height 200, a 400x206 bitmap and
     * bounds from 3,3 to 397,203. Symmetry is measured on the finished bitmap.
     */
    public static ImageItem createCollectionThumbnail(final Context context, final int resId) {
        final int configuredSize = ThumbnailConfig.size;
        Drawable mDrawable = AppCompatResources.getDrawable(context, resId);
        if (Build.VERSION.SDK_INT < 21) {
            mDrawable = DrawableCompat.wrap(mDrawable).mutate();
        }
        final float factor = 394.0f / mDrawable.getIntrinsicWidth();
        final int height = (int)(mDrawable.getIntrinsicHeight() * factor);
        final Bitmap bitmap = Bitmap.createBitmap(400, height + 6, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        mDrawable.setBounds(3, 3, 397, height + 3);
        mDrawable.draw(canvas);
        return new ImageItem(bitmap, ImageItem.ItemType.COLLECTION, isMirrorSymmetric(bitmap));
    }
    /**
     * Samples every w / 20 pixels, e.g. every 20 px on a 400 px bitmap, comparing each pixel left
     * of centre with its mirror column on the same row. Only dark-versus-light agreement counts,
     * so colour differences between light pixels are ignored; row and column 0 are not sampled.
     */
    public static boolean isMirrorSymmetric(final Bitmap bitmap) {
        final int h = bitmap.getHeight();
        final int w = bitmap.getWidth();
        final int step = w / 20;
        for (int y = step; y < h; y += step) {
            for (int x = step; x < w / 2; x += step) {
                final int p0 = bitmap.getPixel(x, y);
                final int p2 = bitmap.getPixel(w - 1 - x, y);
                if (isDarkOpaque(p0) != isDarkOpaque(p2)) {
                    return false;
                }
            }
        }
        return true;
    }
    public static ImageItem createRatioThumbnail(final float ratio) {
        final int width = 400;
        // ratio is width over height. For example, 0.75 gives a 400x533 bitmap. The border is 3 px
        // white around an opaque black fill.
        final int height = (int)(width / ratio);
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        final Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(3.0f, 3.0f, 397.0f, height - 3, paint);
        // The symmetry flag is fixed to true rather than measured, since the fill sits 3 px in
        // from both sides.
        return new ImageItem(bitmap, ImageItem.ItemType.RATIO, true);
    }
}
