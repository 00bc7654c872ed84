package it.alvelix.loft.config

import it.alvelix.loft.data.Environment

object AppConfig {
    val ENVIRONMENT = Environment.PROD

    /**
     * The GraphQL endpoint. The system property loft.server.url points runs and tests at another
     * server, such as the backend stand-in on this machine.
     */
    val SERVER_URL: String = System.getProperty("loft.server.url", "https://www.videoportal.example/graphql")
}
