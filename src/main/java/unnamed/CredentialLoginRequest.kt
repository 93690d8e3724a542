package unnamed

/** Body of an ID/password login; no caller builds one yet. */
class CredentialLoginRequest
