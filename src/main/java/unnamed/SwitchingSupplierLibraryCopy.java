// Library copy (Compose runtime/ui internals and the Braze SDK's R8-renamed members, merged by R8 into SwitchingSupplier): cases moved out of SwitchingSupplier; kept out of the build.
// case 0
            case 0:
                {
                    // Reading the static field makes its class initialize first; the case itself
                    // always returns null.
                    DynamicLocal mapper = SeekConfig.mapper;
                    return null;
                }
// case 3
            case 3:
                return new SnapshotStateHolder();
// case 4
            case 4:
                return new ListBuffer(16);
// case 5
            case 5:
                return new ObjectCache();
// case 6
            case 6:
                return new ObjectPool();
// case 7
            case 7:
                return new StateRecord();
// case 13
            case 13:
                {
                    DynamicLocal mapper = AdMapperRegistry.mapper;
                    return null;
                }
// case 14
            case 14:
                {
                    StaticLocal local = ConfigLocals.LOCAL;
                    return ConfigHolder4.instance;
                }
// case 18
            case 18:
                return new LayoutNodeCompanion2(2);
// case 19
            case 19:
                {
                    StaticLocal local = LocalFlags.DEFAULT_LOCAL;
                    return Boolean.FALSE;
                }
// case 20
            case 20:
                return StaticProvider.instance;
// case 21
            case 21:
                return MessageButton.d();
// case 22
            case 22:
                return MessageButton.e();
// case 23
            case 23:
                return MessageButton.c();
// case 26
            case 26:
                // Cases 26 and 27 only write the flag and return Unit.
                FlagStore.setFlag(true);
                return Unit.INSTANCE;
// case 27
            case 27:
                FlagStore.setFlag(false);
                return Unit.INSTANCE;
