package apiclient;

/**
 * ApiClient is one of the names under which the code asks for the app's Retrofit clients; the clients
 * themselves are built once, in {@link app.api.RetrofitClients}, whose static getters this name
 * inherits.
 */
public class ApiClient extends app.api.RetrofitClients {
}
