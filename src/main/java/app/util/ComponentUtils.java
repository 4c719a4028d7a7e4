/*
 * Static helpers in three groups: Koin factory registration, Android Bundle, Parcel and View
 * plumbing, and string assembly. Several string helpers append their arguments in an order that
 * differs from the parameter order. None of the methods keeps state of its own; those that take a
 * StringBuilder change the caller's builder.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;

public abstract class ComponentUtils {

    /**
     * Wraps the definition in a FactoryInstanceFactory, which creates a new object on each
     * resolution, and indexes it in the module under the definition's primary type.
     */
    public static void registerFactory(BeanDefinition definition, org.koin.core.module.Module module) {
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
    }

    /**
     * The class loader is set first because containsKey makes the Bundle unpack its contents, and
     * custom Parcelable values can only be rebuilt with clazz's loader.
     */
    public static boolean hasBundleKey(Bundle bundle, Class clazz, String key) {
        bundle.setClassLoader(clazz.getClassLoader());
        return bundle.containsKey(key);
    }

    public static String concatWithBuilder(String prefix, String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatThreeWithBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Example: value 10, offset 2, scale 0.5 and base 1 give 1 + (8 × 0.5) = 5.
     */
    public static float scaleAndShift(float value, float offset, float scale, float base) {
        return base + ((value - offset) * scale);
    }

    /**
     * Double.hashCode folds the 64 bits of value into an int; the addition and the multiplication
     * wrap on int overflow without error.
     */
    public static int hashCombine(double value, int hash, int multiplier) {
        return multiplier * (hash + Double.hashCode(value));
    }

    /**
     * Example: 5 + 3 - 2 - 1 = 5; overflow wraps like any int arithmetic.
     */
    public static int netDifference(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    /**
     * Reads one element from the parcel's current position, so calls must follow the order in
     * which elements were written; the return value is the counter advanced by increment.
     */
    public static int addParcelItem(Parcelable.Creator creator, Parcel parcel, ArrayList list, int sum, int increment) {
        list.add(creator.createFromParcel(parcel));
        return sum + increment;
    }

    /**
     * The inflater comes from parent's Context, but the view is attached to root only when
     * attachToRoot is true, and root may differ from parent.
     */
    public static View inflateView(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * Drops start characters from the front and tail characters from the end: tail 2, start 1 and
     * "abcdef" give "bcd". It throws if start exceeds length minus tail.
     */
    public static String substringRange(int tail, int start, String value) {
        return value.substring(start, value.length() - tail);
    }

    public static String concatIntPrefix(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    /**
     * Output order is first, number, second, infix, third: number 1, infix 2 with "a", "b", "c"
     * gives "a1b2c".
     */
    public static String joinMixedFields(int number, String first, int infix, String second, String third) {
        return new StringBuilder(first).append(number).append(second).append(infix).append(third).toString();
    }

    public static String concatIntStrings(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder before returning its text, so the builder keeps the added
     * characters for later appends.
     */
    public static String appendIntChar(StringBuilder builder, int number, char symbol) {
        builder.append(number);
        builder.append(symbol);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendBooleanString(StringBuilder builder, boolean flag, String text) {
        builder.append(flag);
        builder.append(text);
        return builder.toString();
    }

    public static StringBuilder builderIntStrings(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * The number comes after prefix, infix and internal; a null Integer is appended as the text
     * "null".
     */
    public static StringBuilder builderIntegerStrings(Integer number, String prefix, String infix, String internal, String suffix) {
        return new StringBuilder(prefix).append(infix).append(internal).append(number).append(suffix);
    }

    public static StringBuilder builderFromString(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderLongString(String prefix, long number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder builderTwoStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builderThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * The size is written first so a reader knows how many elements follow. The caller must then
     * write every element from the returned iterator, in order, before writing anything else.
     */
    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Returns nothing; the only effect is the four appends to the caller's builder, in argument
     * order.
     */
    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
