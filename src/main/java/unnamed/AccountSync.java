package unnamed;

/** Bound by ProviderFactory3 (case 128): holds what the binding passes in. */
public final class AccountSync {
    public final AccountRepository accountRepository;

    public AccountSync(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }
}
