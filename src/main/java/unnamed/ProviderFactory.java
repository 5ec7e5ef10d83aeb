/*
 * Creates a new object on each get() call, chosen by kind. Kind 0 builds a RealProvider from the
 * module's kind field, cast to Context, and the provider's Config. Any other kind builds a
 * ServiceImpl from the provider's Dependency and the module's kind field, cast to
 * CoroutineContextHolder.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements Resizable {

    public final ModuleHolder module;
    public final Resizable provider;
    public final byte kind;


    public ProviderFactory(ModuleHolder appModule, Resizable provider) {
        this.kind = 0;
        this.module = appModule;
        this.provider = provider;
    }

    public ProviderFactory(Resizable preferenceStoreProvider, ModuleHolder appModule) {
        this.kind = 1;
        this.provider = preferenceStoreProvider;
        this.module = appModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new RealProvider((Context) this.module.kind, (Config) this.provider.get());
            default:
                return new ServiceImpl((Dependency) this.provider.get(), (CoroutineContextHolder) this.module.kind);
        }
    }
}
