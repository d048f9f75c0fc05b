/*
 * Wraps an id_token; the transient type, defaulting to Microsoft, sits outside data-class
 * equality.
 */
package nl.selsaria.android.data.vo

data class IdTokenVo(
    val id_token: String
) {
    @Transient
    var type: TokenType = TokenType.Microsoft

    sealed class TokenType {
        object Microsoft : TokenType()

        object Google : TokenType()
    }
}
