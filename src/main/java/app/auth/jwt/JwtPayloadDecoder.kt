/*
 * Takes the second dot-separated segment of a JWT, turns its base64url text into standard padded
 * base64, decodes it to bytes and reads them as UTF-8. decodePayload does the splitting and text
 * conversion. The base64UrlDecode extension does the byte work with the external decode table. It
 * decodes whole four-character groups while it can, and otherwise reads one character at a time
 * through a small state machine. Malformed input ends in an IllegalArgumentException from require.
 */
package app.auth.jwt

import app.auth.encoding.Base64Encoder
import com.squareup.moshi.Moshi
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Decodes the payload part of a JWT into a string.
 */
class JwtPayloadDecoder(
    val moshi: Moshi
) {

    /**
     * Trailing empty segments are dropped before counting, so "h.p." gives two pieces and decodes
     * "p", while "h." gives one and fails with "Incomplete token". Only pieces[1] is read; later
     * segments are ignored.
     */
    fun decodePayload(jwt: String): String =
        jwt.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let { pieces ->
            require(pieces.size >= 2) { "Incomplete token" }
            val bytes = pieces[1].base64UrlDecode()
            try {
                String(
                    bytes = bytes,
                    charset = Charsets.UTF_8
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }
        }

    internal fun String.base64UrlDecode(): ByteArray {
        val base64Encoded = this
            .replace('_', '/')
            .replace('-', '+')
            .let { padded ->
                when (padded.length % 4) {
                    2 -> padded.plus("==")
                    3 -> padded.plus("=")
                    else -> padded
                }
            }

        val input = base64Encoded.toByteArray(Charset.defaultCharset())
        val decodeTable = Base64Encoder.Base64Tables.DECODE_TABLE
        // Upper bound for the result: 8 input characters allow 6 bytes. Padding and skipped
        // characters leave fewer, and the array is trimmed to outIndex at the end.
        var output = ByteArray(input.size * 3 / 4)
        // state counts the characters held in value for the current group (0 to 3). 4 means one
        // '=' was seen after two characters, and 5 means the padding is complete.
        var state = 0
        var value = 0
        var outIndex = 0
        var index = 0
        var valid = true

        decode@ while (index < input.size) {
            if (state == 0) {
                // Fast path: decode whole groups of four valid characters at once
                while (index + 4 <= input.size) {
                    value = (decodeTable[input[index].toInt() and 0xff] shl 18) or
                        (decodeTable[input[index + 1].toInt() and 0xff] shl 12) or
                        (decodeTable[input[index + 2].toInt() and 0xff] shl 6) or
                        decodeTable[input[index + 3].toInt() and 0xff]
                    // A negative table entry makes its shifted term negative, so the OR is
                    // negative too. The group is then reread one character at a time below, where
                    // skips and padding are handled.
                    if (value < 0) break
                    output[outIndex + 2] = value.toByte()
                    output[outIndex + 1] = (value shr 8).toByte()
                    output[outIndex] = (value shr 16).toByte()
                    outIndex += 3
                    index += 4
                }
                // Reaching the end here with state 0 means every group was complete.
                if (index >= input.size) break@decode
            }

            // -1 marks characters to skip, -2 marks padding
            val digit = decodeTable[input[index++].toInt() and 0xff]
            when (state) {
                0 -> when {
                    digit >= 0 -> {
                        value = digit
                        state++
                    }
                    digit != -1 -> {
                        valid = false
                        break@decode
                    }
                }
                1 -> when {
                    digit >= 0 -> {
                        value = (value shl 6) or digit
                        state++
                    }
                    digit != -1 -> {
                        valid = false
                        break@decode
                    }
                }
                2 -> when {
                    digit >= 0 -> {
                        value = (value shl 6) or digit
                        state++
                    }
                    // Two characters hold 12 bits, and dropping the low 4 leaves exactly one byte.
                    digit == -2 -> {
                        output[outIndex++] = (value shr 4).toByte()
                        state = 4
                    }
                    digit != -1 -> {
                        valid = false
                        break@decode
                    }
                }
                3 -> when {
                    digit >= 0 -> {
                        value = (value shl 6) or digit
                        output[outIndex + 2] = value.toByte()
                        output[outIndex + 1] = (value shr 8).toByte()
                        output[outIndex] = (value shr 16).toByte()
                        outIndex += 3
                        state = 0
                    }
                    // Three characters hold 18 bits; shifts of 10 and 2 take two whole bytes and
                    // drop the 2 spare bits.
                    digit == -2 -> {
                        output[outIndex + 1] = (value shr 2).toByte()
                        output[outIndex] = (value shr 10).toByte()
                        outIndex += 2
                        state = 5
                    }
                    digit != -1 -> {
                        valid = false
                        break@decode
                    }
                }
                // After one '=' only a second '=' or a skipped character may follow.
                4 -> when {
                    digit == -2 -> {
                        state++
                    }
                    digit != -1 -> {
                        valid = false
                        break@decode
                    }
                }
                5 -> if (digit != -1) {
                    valid = false
                    break@decode
                }
            }
        }

        // Flush the remaining bits of an unpadded final group
        if (valid) {
            when (state) {
                // An unpadded tail is decoded as if padded: two characters give one byte and three
                // give two. A lone character, or a single '=' after two characters, is rejected.
                1, 4 -> {
                    valid = false
                }
                2 -> {
                    output[outIndex++] = (value shr 4).toByte()
                }
                3 -> {
                    output[outIndex++] = (value shr 10).toByte()
                    output[outIndex++] = (value shr 2).toByte()
                }
            }
        }
        require(valid) { "bad base-64" }

        if (outIndex != output.size) {
            output = output.copyOf(outIndex)
        }
        return output
    }
}
