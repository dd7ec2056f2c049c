package app.template.tokens

import app.expression.Token
import app.expression.error.ParseException
import app.expression.function.GrammarElement
import app.expression.token.IndexAnchor
import app.expression.token.TokenMapping

/** Handles tokenizing of an expression into key segments based on a defined grammar */
internal class Tokenizer(
        private val grammar: HashMap<String, GrammarElement>,
        private val aliases: HashMap<String, String>,
) {
    companion object {
        val QUOTE_CHARS = arrayOf('"', '\'')

        /**
         * Only the all-lower and all-upper spellings count, so "Null" falls through to the grammar
         * and identifier checks.
         */
        val NULL_LITERALS = arrayOf("null", "NULL")
        val TRUE_LITERALS = arrayOf("true", "TRUE")
        val FALSE_LITERALS = arrayOf("false", "FALSE")
        val FIRST_LITERALS = arrayOf("first", "FIRST")
        val LAST_LITERALS = arrayOf("last", "LAST")

        /**
         * After a token of one of these types, or at the start, a "-" is a sign rather than
         * subtraction.
         */
        val PREFIX_TYPES =
                arrayListOf(
                        TokenMapping.BINARY_OP,
                        TokenMapping.UNARY_OP,
                        TokenMapping.OPEN_PAREN,
                        TokenMapping.OPEN_BRACKET,
                        TokenMapping.OPEN_CURL,
                        TokenMapping.CONDITIONAL_THEN,
                        TokenMapping.CONDITIONAL_ELSE,
                )
    }

    /** lazy-initialized regex pattern to handle tokenizing an expression */
    private var tokenPattern: Regex? = null

    /** Converts a literal (string) expression element into the appropriate token */
    private fun parseLiteral(literal: String): Token {
        // Initialize base token...
        val token = Token(TokenMapping.LITERAL, literal, literal)
        // If text start with quotes, treat as string
        if (literal[0] in QUOTE_CHARS) {
            val quote = literal[0]
            // Escaped backslashes are parked as backslash plus ¤ so that "\\n" stays a backslash
            // and "n" instead of becoming a newline.
            token.value =
                    literal.substring(1, literal.length - 1)
                            .replace("\\\\", "\\\u00A4") // preserve escaped backslashes
                            .replace("\\n", "\n") // convert newlines
                            .replace("\\t", "\t") // convert tabs
                            .replace("\\r", "\r") // convert returns
                            .replace("\\$quote", quote.toString()) // un-escape quote char
                            .replace("\\\u00A4", "\\") // restore backslashes
        }
        // If remaining text resembles a number, parse as float
        else if (Patterns.NUMBER.matches(literal)) {
            // Every number becomes a Float: "3" gives 3.0f, and a merged "-3" gives -3.0f.
            token.value = literal.toFloat()
        }
        // Verify we have the appropriate null literal
        else if (NULL_LITERALS.contains(literal)) {
            token.value = null
        }
        // Verify we have the appropriate representation for 'true'
        else if (TRUE_LITERALS.contains(literal)) {
            token.value = true
        }
        // Verify we have the appropriate representation for 'false'
        else if (FALSE_LITERALS.contains(literal)) {
            token.value = false
        }
        // Verify we have the appropriate representation for 'first'
        else if (FIRST_LITERALS.contains(literal)) {
            token.value = IndexAnchor.FIRST
        }
        // Verify we have the appropriate representation for 'last'
        else if (LAST_LITERALS.contains(literal)) {
            token.value = IndexAnchor.LAST
        }
        // If the parsed text resembles a defined grammar item, use it's mapped type
        else if (grammar.containsKey(literal)) {
            // Keywords above are checked first, so a grammar key such as "true" never gets its
            // grammar type. The value stays the raw text.
            token.type = grammar[literal]!!.type
        }
        // If text seems to represent an variable/property access, mark appropriately
        else if (Patterns.IDENTIFIER.matches(literal)) {
            token.type = TokenMapping.IDENTIFIER
        }
        // Throw parse error for any unknown text
        else throw ParseException("Invalid element in expression: '$literal'")

        return token
    }

    /** Splits an expression into tokens based on the provided grammar */
    fun tokenize(expression: String): ArrayList<Token> {
        val expressionString =
                expression
                        // Replace @alias references with their aliased values
                        .replace(Patterns.STRING_TOKEN) { matched ->
                            if (matched.value.startsWith("@")) {
                                val identifier = matched.value.substringAfter("@")
                                // A missing alias becomes a string literal naming it, not an
                                // error. Alias text is inserted raw and tokenized as expression
                                // code.
                                val raw = aliases[identifier] ?: "\"MISSING DATA: ${matched.value}\""
                                raw
                            } else matched.value
                        }
                        // Turn variable references inside quoted strings into string
                        // concatenation
                        .replace(Patterns.QUOTED_STRING, ReferenceQuoter)

        // Built once on the first call and reused, so it reflects the grammar keys present at that
        // point.
        if (tokenPattern == null) {
            // Sort and escape grammar keys for regex pattern use
            val grammarPatterns =
                    grammar.keys
                            .sortedWith(LengthDescComparator)
                            .map {
                                // Metacharacters are escaped. The longest-first sort makes ">="
                                // win over ">" in the alternation.
                                val pattern = it.replace(Regex("([.*+?\$^{}()|\\[\\]\\\\])"), "\\\\\$1")
                                // Word boundaries stop a key like "and" from matching inside
                                // "android".
                                if (pattern.matches(Patterns.IDENTIFIER)) "\\b$pattern\\b"
                                else pattern
                            }
            // The order of these is important to ensure the expression is properly parsed
            val tokens =
                    listOf(
                                    Patterns.LITERAL_TOKENS
                                            .joinToString("|") { "(${it.pattern})" },
                                    grammarPatterns.joinToString("|"),
                                    Patterns.IDENTIFIER_TOKENS
                                            .joinToString("|") { "(${it.pattern})" }
                            )
                            .toTypedArray()

            // Compile reused pattern with capture group
            tokenPattern = Regex("(${tokens.toList().joinToString("|")})")
        }

        // Characters matched by no alternative are dropped silently. Whitespace-only and empty
        // matches are filtered out here.
        val textParts =
                tokenPattern!!
                        .findAll(expressionString)
                        .filter(NonBlankFilter)
                        .map(MatchValue)
                        .toMutableList()

        // Add labels to the parsed elements and append plain whitespace elements to previous
        // elements
        // This helps to maintain context
        val tokenList = arrayListOf<Token>()
        // A pending sign is glued onto the next part: "2 * -3" yields "2", "*", "-3".
        var negativeFlag = false
        for (i in textParts.indices) {
            if (textParts[i].all { it == ' ' }) {
                if (tokenList.isNotEmpty()) {
                    tokenList.last().text += textParts[i]
                }
            } else if (textParts[i] == "-" &&
                            (tokenList.isEmpty() || tokenList.last().type in PREFIX_TYPES)
            ) {
                negativeFlag = true
            } else {
                textParts[i] = (if (negativeFlag) "-" else "") + textParts[i]
                negativeFlag = false
                tokenList.add(parseLiteral(textParts[i]))
            }
        }
        if (negativeFlag) {
            // A trailing sign with nothing after it is parsed alone, so it needs "-" as a grammar
            // key or parsing throws.
            tokenList.add(parseLiteral("-"))
        }

        return tokenList
    }
}
