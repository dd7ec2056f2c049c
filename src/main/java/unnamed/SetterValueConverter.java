/*
 * Writes one value into a receiver object by reflection. Case 0 sets the captured Field directly.
 * Case 1 calls the captured setter Method after converting the value to the setter's parameter
 * type: numbers go to numeric, BigDecimal or BigInteger types; strings go to those types or to
 * Boolean; a ZonedDateTime goes to the threeten type or Date the setter takes. A value with no
 * matching rule is passed through unchanged, and any failure is rethrown as is.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZonedDateTime;

public final class SetterValueConverter extends Lambda implements Function1 {
    public SetterValueConverter(int switchIndex, Object captured, Object receiver) {
        super(1);
        this.switchIndex = switchIndex;
        this.captured = captured;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch(switchIndex) {
                // Field.set does its own unboxing and widening, so no conversion happens here; a
                // value that does not fit the field throws IllegalArgumentException.
                case 0:
                    ((Field)captured).set(receiver, p1);
                    return Unit.INSTANCE;
                case 1:
                    Method setter = (Method)captured;
                    // Exactly one argument is passed, so a setter with any other parameter count
                    // fails in Method.invoke; one with no parameters fails earlier, when parameter
                    // type 0 is read.
                    Object[] args = new Object[1];
                    // Only boxed classes are compared below. A primitive parameter such as int
                    // is first mapped to its boxed class.
                    Class parameterType = setter.getParameterTypes()[0];
                    Intrinsics.checkNotNullExpressionValue(parameterType, "setterMethod.parameterTypes[0]");
                    parameterType = boxed(parameterType);
                    Object converted;
                    // A null value is passed on as null, which Method.invoke rejects for a
                    // primitive parameter.
                    if (p1 == null) {
                        converted = null;
                    } else if (p1 instanceof Number) {
                        if (Intrinsics.areEqual(parameterType, Byte.class)) {
                            // Narrowing keeps only the low bits or drops the fraction: 300 becomes
                            // the byte 44, and 2.9 becomes the int 2.
                            converted = ((Number)p1).byteValue();
                        } else if (Intrinsics.areEqual(parameterType, Short.class)) {
                            converted = ((Number)p1).shortValue();
                        } else if (Intrinsics.areEqual(parameterType, Integer.class)) {
                            converted = ((Number)p1).intValue();
                        } else if (Intrinsics.areEqual(parameterType, Long.class)) {
                            converted = ((Number)p1).longValue();
                        } else if (Intrinsics.areEqual(parameterType, Double.class)) {
                            converted = ((Number)p1).doubleValue();
                        } else if (Intrinsics.areEqual(parameterType, Float.class)) {
                            converted = ((Number)p1).floatValue();
                        } else if (Intrinsics.areEqual(parameterType, BigDecimal.class)) {
                            // The decimal text of the number is used, so 0.1 stays 0.1.
                            converted = new BigDecimal(p1.toString());
                        } else if (Intrinsics.areEqual(parameterType, BigInteger.class)) {
                            // The fraction and anything beyond the long range are lost, so 2.9
                            // gives 2.
                            converted = BigInteger.valueOf(((Number)p1).longValue());
                        } else {
                            // A Number meeting a Boolean, String or other parameter type passes
                            // through unchanged.
                            converted = p1;
                        }
                    } else if (!(p1 instanceof ZonedDateTime)) {
                        if (p1 instanceof String) {
                            if (Intrinsics.areEqual(parameterType, Byte.class)) {
                                // Byte, Short, Integer and Long parsing throw
                                // NumberFormatException on bad text, surrounding spaces or
                                // out-of-range values, so " 7" fails for Integer and "300" fails
                                // for Byte.
                                converted = Byte.parseByte((String)p1);
                            } else if (Intrinsics.areEqual(parameterType, Short.class)) {
                                converted = Short.parseShort((String)p1);
                            } else if (Intrinsics.areEqual(parameterType, Integer.class)) {
                                converted = Integer.parseInt((String)p1);
                            } else if (Intrinsics.areEqual(parameterType, Long.class)) {
                                converted = Long.parseLong((String)p1);
                            } else if (Intrinsics.areEqual(parameterType, Double.class)) {
                                converted = Double.parseDouble((String)p1);
                            } else if (Intrinsics.areEqual(parameterType, Float.class)) {
                                converted = Float.parseFloat((String)p1);
                            } else if (Intrinsics.areEqual(parameterType, BigDecimal.class)) {
                                // The text is parsed directly, so all its digits are kept.
                                converted = new BigDecimal(((String)p1).trim());
                            } else if (Intrinsics.areEqual(parameterType, BigInteger.class)) {
                                // The text is parsed through long, so a value beyond the long
                                // range, such as "99999999999999999999", throws
                                // NumberFormatException.
                                converted = BigInteger.valueOf(Long.parseLong((String)p1));
                            } else if (Intrinsics.areEqual(parameterType, Boolean.class)) {
                                // Only "true", in any letter case, gives true; every other text,
                                // including "yes" or "1", gives false.
                                converted = Boolean.parseBoolean((String)p1);
                            } else {
                                converted = p1;
                            }
                        } else {
                            // Values that are not numbers, strings or ZonedDateTime pass through
                            // unchanged.
                            converted = p1;
                        }
                    } else if (Intrinsics.areEqual(parameterType, OffsetDateTime.class)) {
                        converted = ((ZonedDateTime)p1).toOffsetDateTime();
                    } else if (Intrinsics.areEqual(parameterType, OffsetTime.class)) {
                        OffsetDateTime offsetValue = ((ZonedDateTime)p1).toOffsetDateTime();
                        // Keeps the wall-clock time and its offset and drops the date, so 14:30 at
                        // +02:00 on any day gives 14:30+02:00.
                        converted = OffsetTime.of(offsetValue.toLocalTime(), offsetValue.getOffset());
                    } else if (Intrinsics.areEqual(parameterType, LocalDateTime.class)) {
                        converted = ((ZonedDateTime)p1).toLocalDateTime();
                    } else if (Intrinsics.areEqual(parameterType, LocalDate.class)) {
                        converted = ((ZonedDateTime)p1).toLocalDate();
                    } else if (Intrinsics.areEqual(parameterType, LocalTime.class)) {
                        converted = ((ZonedDateTime)p1).toLocalTime();
                    } else {
                        // Any other parameter type gets the ZonedDateTime unchanged; Date is the
                        // one further type converted.
                        converted = p1;
                        if (Intrinsics.areEqual(parameterType, Date.class)) {
                            ZonedDateTime zonedValue = (ZonedDateTime)p1;
                            // The instant is rebuilt from epoch seconds and the nanosecond field,
                            // and toEpochMilli then drops sub-millisecond digits: second 10 with
                            // 500000000 nanos gives 10500 ms.
                            Instant instant = Instant.ofEpochSecond(zonedValue.toEpochSecond(), zonedValue.toLocalTime().getNano());

                            try {
                                converted = new Date(instant.toEpochMilli());
                            } catch (ArithmeticException exception) {
                                // toEpochMilli throws ArithmeticException when the instant does
                                // not fit in long milliseconds; it is rethrown as an
                                // IllegalArgumentException.
                                throw new IllegalArgumentException(exception);
                            }
                        }
                    }

                    args[0] = converted;
                    // An exception thrown by the setter itself arrives as an
                    // InvocationTargetException and is rethrown inside that wrapper, not
                    // unwrapped.
                    setter.invoke(receiver, args);
                    return Unit.INSTANCE;
                default:
                    throw null;
            }
        } catch (Throwable throwable) {
            // The catch covers both cases, so IllegalAccessException and other checked exceptions
            // reach the caller unchanged, even though invoke declares none.
            throw rethrow(throwable);
        }
    }

    // Maps a primitive type to its boxed class; other types are returned as is.
    private static Class boxed(Class type) {
        // Character is not mapped, so a char parameter stays char.class and matches no conversion
        // rule.
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the caller's throw statement is
        // never reached.
        throw (T) thrown;
    }

    public final int switchIndex;
    public final Object captured;
    public final Object receiver;
}
