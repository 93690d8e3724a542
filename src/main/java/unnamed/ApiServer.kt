package unnamed

/** The API servers the app talks to, each with its built-in base URL (production). */
enum class ApiServer(val baseUrl: String) {
    API("https://api.service.example"),
    BFF("https://bff.service.example"),
}
