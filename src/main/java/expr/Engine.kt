package expr

import app.template.tokens.Tokenizer

/**
 * Holds a configuration with the tokenizer built from its grammar and aliases.
 */
class Engine(val config: EngineConfig) {
    internal val tokenizer = Tokenizer(config.operators, config.aliases)
    val errorHandler: (Throwable) -> Unit = config.errorHandler
}
