/*
 * Concatenates the hex parts, turns each digit pair into one byte, XORs the bytes with the key's
 * UTF-8 bytes and reads the result as UTF-8.
 */
package co.taltevio.scannr.utils

import java.nio.charset.Charset

/**
 * Decodes a string from hex-encoded parts, joined in order and XOR-ed with a key.
 */
class StringDecoder {

    companion object {

        fun decode(parts: List<String>, xorKey: String): String {
            return xorWithKey(hexToBytes(parts.joinToString("")), xorKey)
                .toString(Charset.forName("UTF-8"))
        }

        private fun hexToBytes(hex: String?): ByteArray {
            if (hex == null) return byteArrayOf()
            // Odd-length input gets a leading zero, so "abc" reads as bytes 0x0a and 0xbc.
            val normalized = if (hex.length % 2 == 0) hex else "0" + hex
            // Only lowercase hex digits are looked up in this alphabet.
            return ByteArray(normalized.length / 2) { i ->
                val hi = "0123456789abcdef".indexOf(normalized[i * 2])
                val lo = "0123456789abcdef".indexOf(normalized[i * 2 + 1])
                ((hi * 16) + lo).toByte()
            }
        }

        private fun xorWithKey(bytes: ByteArray, key: String): ByteArray {
            val keyBytes = key.toByteArray(Charset.forName("UTF-8"))
            return xorBytes(bytes, keyBytes)
        }

        private fun xorBytes(a: ByteArray, b: ByteArray): ByteArray {
            // The key repeats cyclically: five bytes with a two-byte key use key bytes 0, 1, 0, 1,
            // 0.
            return ByteArray(a.size) { i -> (a[i].toInt() xor b[i % b.size].toInt()).toByte() }
        }
    }
}
