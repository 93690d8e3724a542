// Library copy (served: androidx.compose.ui:ui, the layout node's invalidation flag): a case that R8 merged into LambdaDispatcher4; kept out of the build.
// case 9 of LambdaDispatcher4 moved here
            case 9:
                ((LayoutNodeCompanion2) obj).invalidated = true;
                return Unit.INSTANCE;
