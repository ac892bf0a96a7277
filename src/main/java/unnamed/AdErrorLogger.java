/*
 * Static helpers that build, concatenate and log strings, plus a few small binder and parcel steps
 * used by ad code. Most take a StringBuilder or a capacity and return the finished text. None of
 * them keeps state.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzbur;
import com.google.android.gms.internal.ads.zzew;
import com.google.android.gms.internal.ads.zzey;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class AdErrorLogger {

  /**
   * Maps value relative to offset, scales it, then shifts it by base; for example (5 - 1) * 2 + 10
   * = 18.
   */
  public static float scaleAndOffset(float value, float offset, float scale, float base) {
    return (value - offset) * scale + base;
  }

  /**
   * Adds size to whatever zzbur.zzz returns for this field number and int; a null field throws
   * when it is unboxed.
   */
  public static int integerHashWithOffset(Integer field, int fieldNumber, int size) {
    return zzbur.zzz(fieldNumber, field.intValue()) + size;
  }

  public static int longHashWithOffset(Long l, int fieldNumber, int size) {
    return zzbur.zzm(fieldNumber, l) + size;
  }

  /**
   * A null message counts as the four characters of "null", so (null, 3) gives 7.
   */
  public static int objectLengthWithOffset(Object message, int minLength) {
    return String.valueOf(message).length() + minLength;
  }

  /**
   * Logs through zzbbd and returns a new exception rather than throwing it, so the caller decides
   * where to throw.
   */
  public static RemoteException logAndCreateRemoteException(String message, Throwable exception) {
    zzbbd.zzb(message, exception);
    return new RemoteException();
  }

  public static IObjectWrapper readObjectWrapper(Parcel parcel) {
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    // The parcel is recycled here, so the caller must not read from it or recycle it again.
    parcel.recycle();
    return wrapper;
  }

  public static String buildStringIntCapacity(int capacity, String prefix, int value) {
    // Capacity only sizes the builder's first buffer; longer text still grows past it.
    return new StringBuilder(capacity).append(prefix).append(value).toString();
  }

  public static String buildStringFiveParts(int capacity, String first, int second, String third, int fourth) {
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
  }

  public static String buildStringTwoParts(int capacity, String first, String second) {
    return new StringBuilder(capacity).append(first).append(second).toString();
  }

  public static String buildStringThreeParts(int capacity, String first, String second, String third) {
    return new StringBuilder(capacity).append(first).append(second).append(third).toString();
  }

  public static String buildStringFourParts(int capacity, String first, String second, String third, String fourth) {
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
  }

  public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
    // Appends the view and its adapter, layout manager and context after a space, then returns the
    // builder's full contents, including any earlier prefix.
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
    return builder.toString();
  }

  public static String appendSimpleNames(Class type, StringBuilder builder, String middle, String suffix) {
    // The simple class name goes in twice, around middle, giving text such as "Foo:Foo." from
    // middle ":" and suffix ".".
    builder.append(type.getSimpleName());
    builder.append(middle);
    builder.append(type.getSimpleName());
    builder.append(suffix);
    return builder.toString();
  }

  public static String concatStringInt(String prefix, int value) {
    return prefix + value;
  }

  public static String concatStringLong(String prefix, long value) {
    return prefix + value;
  }

  public static String concatStringObject(String prefix, Object value) {
    return prefix + value;
  }

  public static String concatStringObjectString(String prefix, Object value, String suffix) {
    return prefix + value + suffix;
  }

  public static String concatStrings(String first, String second) {
    return first + second;
  }

  public static String concatThreeStrings(String first, String second, String third) {
    return first + second + third;
  }

  public static String logThreadAndAppend(String tagPrefix, StringBuilder builder, String separator, Object message) {
    Thread thread = Thread.currentThread();
    // tagPrefix is used only as the message of the null check; the thread name, separator and
    // message are appended afterwards.
    Intrinsics.checkNotNull(thread, tagPrefix);
    builder.append(thread.getName());
    builder.append(separator);
    builder.append(message);
    return builder.toString();
  }

  public static String appendObjectAndString(StringBuilder builder, Object message, String suffix) {
    builder.append(message);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendTwoStrings(StringBuilder builder, String text, String position) {
    builder.append(text);
    builder.append(position);
    return builder.toString();
  }

  public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
    // The parser's position description makes the text point to where in the XML the problem is.
    builder.append(parser.getPositionDescription());
    builder.append(suffix);
    return builder.toString();
  }

  public static StringBuilder newBuilderWith(String initialValue) {
    return new StringBuilder().append(initialValue);
  }

  public static StringBuilder newBuilderWithParts(String prefix, int value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  public static void writeInterfaceToken(zzew writer, IInterface value, int methodCode) throws RemoteException {
    // The parcel comes back with the interface token already written; the binder goes in after it,
    // and the method code selects the remote call.
    Parcel parcel = writer.obtainAndWriteInterfaceToken();
    zzey.zza(parcel, value);
    writer.zza(methodCode, parcel);
  }

  public static void showErrorMessage(Throwable error, StringBuilder messageBuilder, ViewGroup adContainer, InlineAdCallback callback) {
    // A null exception message is appended as "null"; the combined text is then handed to
    // AdRenderer.notifyAdFailed along with the container and callback.
    messageBuilder.append(error.getMessage());
    AdRenderer.notifyAdFailed(adContainer, callback, messageBuilder.toString());
  }

  public static StringBuilder buildStringBuilderFour(int capacity, String first, String second, String third, String fourth) {
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
  }

  public static StringBuilder newBuilderTwo(String first, String second) {
    return new StringBuilder().append(first).append(second);
  }

  public static StringBuilder newBuilderThree(String first, String second, String third) {
    return new StringBuilder().append(first).append(second).append(third);
  }

  public static void logVerbose(String message, Object detail, String tag) {
    // The tag comes last in the arguments but is passed first to Log.v; message and detail are
    // joined without a separator.
    Log.v(tag, message + detail);
  }

  public static void logWarnInt(String message, int id, String tag) {
    Log.w(tag, message + id);
  }

  public static void logWarnStrings(String message, String reason, String tag) {
    Log.w(tag, message + reason);
  }

}
