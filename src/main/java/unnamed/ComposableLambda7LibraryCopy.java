// Library copy (served: androidx.compose.foundation (text selection handles)): the case that R8 merged into ComposableLambda7; kept out of the build.
// cases of ComposableLambda7 moved here
// case 16 (Compose foundation: the restart of a selection handle composable; SelectionState is the text selection state
// that CoroutinePointerHandler case 6 drives with the selection gesture detector)
            case 16:
                PointerState pointerState = (PointerState) this.first;
                SelectionState selectionState = (SelectionState) this.second;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlayerComposables2.PlayerPointerArea(this.flag, pointerState, selectionState, composer17, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
