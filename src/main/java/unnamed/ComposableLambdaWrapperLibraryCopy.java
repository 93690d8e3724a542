// Library copy (served: com.mikepenz:aboutlibraries-compose-m3): the library card's restart lambda that R8 merged into ComposableLambdaWrapper; kept out of the build.
// default case of ComposableLambdaWrapper moved here
            default: {
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScopeFactory.libraryCard((Library) this.first, (BottomDialogHolder) this.second, (Modifier) this.extra, composer30, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
