/*
 * Encodes text as UTF-8 bytes, whatever the platform's default charset is.
 */
package app.base.util.codec

/**
 * Text as the bytes handed to Unity (UnityDataBean): its UTF-8 encoding.
 */
object StringBytes {

    fun toBytes(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)
}
