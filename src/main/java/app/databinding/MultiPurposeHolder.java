/*
 * Packs many unrelated roles into one class: a kind code plus two untyped slots, extra and
 * payload, whose contents depend on which constructor or factory built the object. Roles here
 * include an app-bar view holder (bind) and an okio Options table of JSON-escaped strings
 * (createOptions). Others are a Retrofit call adapter and callback relay, a window-insets
 * listener, and paired int and float arrays. Methods cast the slots to the types their role
 * expects, so a call that does not match how the object was built can throw ClassCastException or
 * NullPointerException.
 */
package app.databinding;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.solver.PriorityGoalRow;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import app.insets.InsetsListener;
import app.insets.PaddingSnapshot;
import app.solver.Variable;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import jp.co.tormedor.polaapp.R;

public final class MultiPurposeHolder implements OnApplyWindowInsetsListener, retrofit2.CallAdapter, Callback {
    /**
     * Role code. The constructors shown set 0, 2, 4, 5 or 12, bind uses 1 and createOptions uses
     * 11, and both int-taking constructors accept any value from the caller.
     */
    public final int kind;
    public final Object extra;
    /**
     * The only non-final slot. The PriorityGoalRow constructor leaves it null.
     */
    public Object payload;

    public MultiPurposeHolder(int kind, Object extra, Object payload) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Takes payload first and kind third. createOptions calls it with the copied strings as
     * payload, the Options table as extra, and kind 11.
     */
    public MultiPurposeHolder(Object payload, Object extra, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 0. payload holds the image view returned by getGifLogoView, and extra holds the
     * progress bar.
     */
    public MultiPurposeHolder(RelativeLayout layout, AppCompatImageView imageView, ProgressBar progressBar) {
        this.kind = 0;
        this.payload = imageView;
        this.extra = progressBar;
    }

    /**
     * Kind 5. extra holds the solver row and payload stays null, so toString's kind-5 branch
     * prints "[ ] null".
     */
    public MultiPurposeHolder(PriorityGoalRow extra) {
        this.kind = 5;
        this.extra = extra;
    }

    /**
     * Kind 4. Both slots start as empty lists.
     */
    public MultiPurposeHolder() {
        this.kind = 4;
        this.payload = new ArrayList();
        this.extra = new ArrayList();
    }

    /**
     * Kind 12. Copies two boxed lists into a primitive int array and a float array of equal
     * length, taken from ints. floats must therefore have at least that many entries, and a null
     * element fails when it is unboxed. For example, ints [10, 20] with floats [0.0, 1.0] give
     * payload {10, 20} and extra {0.0f, 1.0f}.
     */
    public MultiPurposeHolder(ArrayList ints, ArrayList floats) {
        this.kind = 12;
        int size = ints.size();
        this.payload = new int[size];
        this.extra = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.payload)[index] = (Integer) ints.get(index);
            ((float[]) this.extra)[index] = (Float) floats.get(index);
        }
    }

    /**
     * Two-entry kind-12 shortcut: start is placed at position 0.0 and end at 1.0.
     */
    public MultiPurposeHolder(int start, int end) {
        this.kind = 12;
        this.payload = new int[]{start, end};
        this.extra = new float[]{0.0f, 1.0f};
    }

    /**
     * Three-entry kind-12 shortcut at positions 0.0, 0.5 and 1.0, so middle sits exactly halfway.
     */
    public MultiPurposeHolder(int first, int middle, int last) {
        this.kind = 12;
        this.payload = new int[]{first, middle, last};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 2. extra is the pager whose children receive insets, and payload is one Rect reused as
     * scratch space on every onApplyWindowInsets call.
     */
    public MultiPurposeHolder(ViewPager pager) {
        this.kind = 2;
        this.extra = pager;
        this.payload = new Rect();
    }

    /**
     * Binds an app bar that must contain both a progress bar and a toolbar. The root is cast to
     * AppBarLayout first, so any other root type throws ClassCastException. The result is kind 1,
     * with the bar in extra and the toolbar in payload, matching getProgressBar and getToolbar.
     */
    public static MultiPurposeHolder bind(View view) {
        AppBarLayout layout = (AppBarLayout) view;
        // missingId starts at the progress bar and moves to the toolbar once the bar is found, so
        // the exception names the first child that is absent.
        int missingId = R.id.progress_bar;
        ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (bar != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                return new MultiPurposeHolder(1, bar, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds an okio Options table in which each string is stored in its JSON-escaped form
     * followed by a closing quote, without the opening quote. This is the byte shape a JSON reader
     * meets after consuming a name's opening quote. For example, the input abc is stored as the
     * four bytes abc".
     */
    public static MultiPurposeHolder createOptions(String... values) {
        try {
            ByteString[] encoded = new ByteString[values.length];
            Buffer buffer = new Buffer();
            // Each value is written as a quoted, escaped JSON string; the opening quote is then read off again.
            for (int i = 0; i < values.length; i++) {
                String str = values[i];
                String[] escapes = com.airbnb.lottie.parser.moshi.JsonEscapes.REPLACEMENT_CHARS;
                // Byte 34 is the double quote. It is written so the encoding matches a full quoted
                // string, and readByte below removes it before the bytes are taken.
                buffer.writeByte(34);
                int length = str.length();
                int start = 0;
                for (int j = 0; j < length; j++) {
                    char c = str.charAt(j);
                    String replacement;
                    // ASCII characters use the lookup table, where null means no escape is needed.
                    // U+2028 and U+2029 are escaped because JavaScript treats them as line
                    // terminators, and other non-ASCII characters are copied unchanged.
                    if (c < 128) {
                        replacement = escapes[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else if (c == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // Writes the run of unescaped characters before the replacement so the order
                    // is kept, then start moves past the escaped character.
                    if (start < j) {
                        buffer.writeUtf8(str, start, j);
                    }
                    buffer.writeUtf8(replacement);
                    start = j + 1;
                }
                // Copies the tail after the last escape, or the whole string when nothing needed
                // escaping.
                if (start < length) {
                    buffer.writeUtf8(str, start, length);
                }
                buffer.writeByte(34);
                buffer.readByte();
                // Reading the full remaining size empties the buffer, so each string starts from
                // nothing on the next pass.
                encoded[i] = buffer.readByteString(buffer.size());
            }
            // Cloning keeps later changes to the caller's array from showing in payload.
            String[] names = values.clone();
            return new MultiPurposeHolder(names, Options.of(encoded), 11, false);
        } catch (IOException ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * Used as a callback relay, extra is the executor-backed call and payload is the user's
     * callback. The response is not delivered on this thread but posted to that call's
     * callbackExecutor in a CallbackRunnable with code 7.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((retrofit2.ExecutorCallbackCall) this.extra).callbackExecutor.execute(new androidx.emoji2.text.CallbackRunnable(this, (Callback) this.payload, response, 7));
    }

    /** Kind 1: the app bar's progress bar. */
    public ProgressBar getProgressBar() {
        // Returns extra cast to ProgressBar.
        return (ProgressBar) this.extra;
    }

    /** Kind 1: the app bar's toolbar. */
    public Toolbar getToolbar() {
        return (Toolbar) this.payload;
    }

    /** Kind 0: the start screen's animated logo. */
    public AppCompatImageView getGifLogoView() {
        return (AppCompatImageView) this.payload;
    }

    /**
     * Hands Retrofit whatever Type is stored in payload as the response type of this adapter.
     */
    @Override
    public Type responseType() {
        return (Type) this.payload;
    }

    /**
     * Same relay as onResponse, but posts the failure with code 8.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        ((retrofit2.ExecutorCallbackCall) this.extra).callbackExecutor.execute(new androidx.emoji2.text.CallbackRunnable(this, (Callback) this.payload, t, 8));
    }

    /**
     * Used as a call adapter, extra is an Executor. With one present, the call is wrapped so
     * callbacks go through that executor, and with null the call is returned unchanged.
     */
    @Override
    public Object adapt(Call call) {
        Executor executor = (Executor) this.extra;
        return executor != null ? new retrofit2.ExecutorCallbackCall(executor, call) : call;
    }

    /**
     * Reports t to the callback in payload, together with the call in extra. Anything the callback
     * throws goes to FatalErrors.throwIfFatal and is then printed, so it does not reach the
     * caller.
     */
    public void notifyFailure(Throwable t) {
        try {
            ((Callback) this.payload).onFailure((retrofit2.OkHttpBackedCall) this.extra, t);
        } catch (Throwable ex) {
            retrofit2.FatalErrors.throwIfFatal(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Converts the raw OkHttp response using the call in extra. A parse error goes to
     * notifyFailure and returns before onResponse, so the callback gets one outcome, not both. An
     * exception thrown by onResponse itself is printed after throwIfFatal and is not turned into
     * onFailure.
     */
    public void parseResponse(okhttp3.Response rawResponse) {
        retrofit2.OkHttpBackedCall call = (retrofit2.OkHttpBackedCall) this.extra;
        Response response;
        try {
            response = call.parseResponse(rawResponse);
        } catch (Throwable ex) {
            retrofit2.FatalErrors.throwIfFatal(ex);
            notifyFailure(ex);
            return;
        }
        try {
            ((Callback) this.payload).onResponse(call, response);
        } catch (Throwable ex) {
            retrofit2.FatalErrors.throwIfFatal(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kind 2 spreads insets across the pager's children. Every other kind forwards to a
        // padding-aware listener.
        switch (this.kind) {
            case 2:
                // The pager applies its own handling first. If that consumes the insets, nothing
                // is passed on to the children.
                WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(view, insets);
                if (!result.isConsumed()) {
                    int left = result.getSystemWindowInsetLeft();
                    // The Rect starts at the pager's own insets, so the per-side minimum below can
                    // only shrink from there.
                    Rect padding = (Rect) this.payload;
                    padding.left = left;
                    padding.top = result.getSystemWindowInsetTop();
                    padding.right = result.getSystemWindowInsetRight();
                    padding.bottom = result.getSystemWindowInsetBottom();
                    ViewGroup pager = (ViewPager) this.extra;
                    int childCount = pager.getChildCount();
                    // Every child gets the same full insets, and each side keeps the smallest
                    // value any child returns, so the pager passes on only what all children left
                    // unconsumed. For example, with a top inset of 60 and children returning 0 and
                    // 60, the reported top is 0.
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), result);
                        padding.left = Math.min(childInsets.getSystemWindowInsetLeft(), padding.left);
                        padding.top = Math.min(childInsets.getSystemWindowInsetTop(), padding.top);
                        padding.right = Math.min(childInsets.getSystemWindowInsetRight(), padding.right);
                        padding.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), padding.bottom);
                    }
                    result = result.replaceSystemWindowInsets(padding.left, padding.top, padding.right, padding.bottom);
                }
                return result;
            // Other kinds treat extra as the stored starting padding and payload as the listener.
            // The padding is copied field by field so the listener gets a fresh object rather than
            // the stored snapshot.
            default:
                PaddingSnapshot copy = new PaddingSnapshot();
                PaddingSnapshot source = (PaddingSnapshot) this.extra;
                copy.left = source.left;
                copy.top = source.top;
                copy.right = source.right;
                copy.bottom = source.bottom;
                return ((InsetsListener) this.payload).onInsets(view, insets, copy);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                Variable payloadValue = (Variable) this.payload;
                String text = "[ ";
                if (payloadValue != null) {
                    // Appends the first nine entries of the values array, each followed by a
                    // space, so that array must hold at least nine entries.
                    for (int i = 0; i < 9; i++) {
                        text = new StringBuilder(text).append(((Variable) this.payload).values[i])
                                .append(" ").toString();
                    }
                }
                return text + "] " + (Variable) this.payload;
            default:
                return super.toString();
        }
    }
}
