/*
 * Runs one of several actions chosen by the variant byte, applying it to the receiver kept by the
 * base class and to the single argument. Variants 0 to 9 work on a route controller: they update
 * the title, save and publish image requests and load states, launch a delete task for a city, and
 * clear selections or a pending install action. Variant 10 opens a context menu job at a pointer
 * offset, and 11 registers a callback. Variant 12 turns a hardware key event into committed text
 * or an editing command. Any other variant reads an entry from a field map.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class KeyActionHandler extends ActionFunction implements ActionCallback {
    /**
     * Fixed at construction, this value picks the branch that invoke runs.
     */
    public final byte variant;

    /**
     * All arguments except variant go to the base class. The receiver comes back as this.receiver
     * and is cast per variant inside invoke.
     */
    public KeyActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    /**
     * Each branch casts obj and the receiver to the types it expects, so a wrong type raises
     * ClassCastException. Variant 12 returns a Boolean and the default branch returns an Integer;
     * all other variants return the unit value.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        // Delete is the action used by variant 6 when it launches a task, and by variant 8 when it
        // clears a selection.
        InstallAction installAction = InstallAction.Delete;
        Object result = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.receiver;
        switch (b) {
            // Variants 0, 1 and 2 do the same thing: they pass the given title to the controller's
            // updateTitle.
            case 0:
                ScreenTitle screenTitle = (ScreenTitle) obj;
                RouteController routeController = (RouteController) obj2;
                routeController.updateTitle(screenTitle);
                return unit;
            case 1:
                ScreenTitle screenTitle2 = (ScreenTitle) obj;
                RouteController routeController2 = (RouteController) obj2;
                routeController2.updateTitle(screenTitle2);
                return unit;
            case 2:
                ScreenTitle screenTitle3 = (ScreenTitle) obj;
                RouteController routeController3 = (RouteController) obj2;
                routeController3.updateTitle(screenTitle3);
                return unit;
            case 3:
                ImageRequest2 imageRequest2 = (ImageRequest2) obj;
                RouteController routeController4 = (RouteController) obj2;
                // The getClass() call throws NullPointerException on a null controller before any
                // state is touched.
                routeController4.getClass();
                // The route is saved first. Then the request state is set, and then the load state
                // is reset to Loading with both extra fields null, so observers see the new
                // request before the loading status.
                routeController4.saveRoute(imageRequest2);
                MultiRoleHolder multiRoleHolderUiState = routeController4.uiState;
                ((StateHolder) multiRoleHolderUiState.requestState).setValue(imageRequest2);
                ((StateHolder) multiRoleHolderUiState.loadState).setValue(new LoadState(LoadStatus.Loading, null, null, 6));
                return unit;
            case 4:
                // Unlike variant 3, this only publishes the request. It does not save the route
                // and leaves the load state alone.
                ImageRequest2 imageRequest22 = (ImageRequest2) obj;
                RouteController routeController5 = (RouteController) obj2;
                routeController5.getClass();
                MultiRoleHolder multiRoleHolderUiState2 = routeController5.uiState;
                multiRoleHolderUiState2.getClass();
                ((StateHolder) multiRoleHolderUiState2.requestState).setValue(imageRequest22);
                return unit;
            case 5:
                // The given load state is published to the UI state as it is.
                LoadState loadState = (LoadState) obj;
                RouteController routeController6 = (RouteController) obj2;
                routeController6.getClass();
                MultiRoleHolder multiRoleHolderUiState3 = routeController6.uiState;
                multiRoleHolderUiState3.getClass();
                ((StateHolder) multiRoleHolderUiState3.loadState).setValue(loadState);
                return unit;
            case 6:
                City city = (City) obj;
                RouteController routeController7 = (RouteController) obj2;
                routeController7.getClass();
                AppListViewModel appListViewModel = routeController7.planner;
                // The task captures the application context rather than the controller's own
                // context object.
                Context contextApplicationContext = routeController7.context.getApplicationContext();
                appListViewModel.getClass();
                // The delete is launched on the repository, keyed by the city id, and the AppTask
                // is built with variant byte 1 and the city and planner it needs.
                appListViewModel.repository.launch(city.id, installAction, new AppTask(contextApplicationContext, city, appListViewModel, null, (byte) 1));
                return unit;
            case 7:
                // Variant 7 clears a selection matching the string with ManageInstall; variant 8
                // below does the same with Delete.
                String str2 = (String) obj;
                RouteController routeController8 = (RouteController) obj2;
                routeController8.getClass();
                routeController8.clearMatchingSelection(str2, InstallAction.ManageInstall);
                return unit;
            case 8:
                String str3 = (String) obj;
                RouteController routeController9 = (RouteController) obj2;
                routeController9.getClass();
                routeController9.clearMatchingSelection(str3, installAction);
                return unit;
            case 9:
                // Variant 9 clears the repository's pending state only when the current action is
                // SelectInstall for this same id; any other pending action is left as it is.
                String str4 = (String) obj;
                RouteController routeController10 = (RouteController) obj2;
                routeController10.getClass();
                AppListViewModel appListViewModel2 = routeController10.planner;
                PendingAction pendingAction = appListViewModel2.repository.currentAction();
                if (pendingAction != null) {
                    // Only a pending "select install" for this id is cleared
                    if (!pendingAction.id.equals(str4) || pendingAction.action != InstallAction.SelectInstall) {
                        pendingAction = null;
                    }
                    if (pendingAction != null) {
                        InstallRepository repository = appListViewModel2.repository;
                        // The current action is read again and compared with the one just checked,
                        // so the pending state is cleared only if it still holds that same action.
                        if (Equality.areEqual(repository.currentAction(), pendingAction)) {
                            ((ObservableValue) repository.pendingState).setValue(null);
                        }
                    }
                }
                return unit;
            case 10:
                // The pointer offset arrives as a single packed long and is passed on unchanged to
                // both the position provider and the job.
                long j = ((PointerOffset) obj).packedValue;
                SelectionNode selectionNode = (SelectionNode) obj2;
                selectionNode.getClass();
                // When the node has no transformer in its node locals, nothing is launched and the
                // event still returns unit.
                Transformer transformer = (Transformer) NodeLocals.read(selectionNode, TransformerKey.KEY);
                if (transformer != null) {
                    ContextMenuPositionProvider positionProvider = new ContextMenuPositionProvider(selectionNode, j);
                    // The context menu job runs as a coroutine in the node's own scope and is
                    // given the offset, the transformer and a position provider built for that
                    // offset.
                    Coroutines.launch(selectionNode.coroutineScope(), null, null, new ContextMenuJob(selectionNode, j, transformer, positionProvider, null), 3);
                }
                return unit;
            case 11:
                // The argument is added to the callback list held by the receiver.
                ActionCallback actionCallback = (ActionCallback) obj;
                ((QueuePair) obj2).callbacks.register(actionCallback);
                return unit;
            case 12: {
                // Variant 12 reads the platform KeyEvent out of the wrapper; the handler supplies
                // the selection state and whether the field can be edited.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
                TextInputKeyHandler handler = (TextInputKeyHandler) obj2;
                SelectionState selectionState = handler.selectionState;
                boolean editable = handler.editable;
                int action = keyEvent.getAction();
                // The event counts as consumed unless a path below sets this to false; the value
                // is returned at the end.
                boolean consumed = true;
                CommitTextCommand commitCommand;
                // Only ACTION_DOWN events, whose action value is 0, whose unicode character is not
                // an ISO control character can produce text. For example, pressing a on a plain
                // layout gives 97 and commits "a".
                if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyCombiner combiner = handler.deadKeyCombiner;
                    combiner.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // Android's getUnicodeChar sets the top bit for a combining accent. Masking
                    // with 0x7fffffff keeps the accent code point, and no text is committed for
                    // this event.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // Dead key: remember the accent and combine it with the next character
                        combiner.deadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        // A stored dead character is used once and then cleared.
                        // KeyCharacterMap.getDeadChar returns 0 when the pair has no combined
                        // form; in that case the plain character is committed and the accent is
                        // dropped.
                        Integer deadChar = combiner.deadChar;
                        if (deadChar != null) {
                            combiner.deadChar = null;
                            int combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar);
                            Integer combinedChar = combined;
                            if (combined == 0) {
                                combinedChar = null;
                            }
                            codePoint = combinedChar != null ? combinedChar.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // appendCodePoint writes a supplementary code point as a surrogate pair,
                        // so the committed string may hold two chars.
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        commitCommand = new CommitTextCommand(1, text);
                    } else {
                        commitCommand = null;
                    }
                } else {
                    commitCommand = null;
                }
                // When there is text, an editable field applies it and clears the cached x
                // position in the selection state, while a read-only field leaves the event
                // unconsumed. With no text, only events whose KeyEvents.type is 2 go on to the
                // command lookup, and all others are unconsumed.
                if (commitCommand != null) {
                    if (editable) {
                        handler.applyCommands(IndexOverflow.listOf(commitCommand));
                        selectionState.cachedX = null;
                    } else {
                        consumed = false;
                    }
                } else if (KeyEvents.type(keyEvent) == 2) {
                    Sentinel defaultBindings = KeyBindings.DEFAULT;
                    int modifiers = KeyModifiers.of(keyEvent);
                    KeyCommand command;
                    // The command lookup runs in tiers, and each later tier runs only while
                    // command is still null. First come modifier values 9 and 1, then Backspace
                    // and Enter, then modifier values 10, 2, 8 and 1 for word, paragraph and line
                    // moves, and last the tables for values 10, 2, 8 and 0. For example, Backspace
                    // with modifier 1 stops here at DELETE_FROM_LINE_START.
                    if (modifiers == 9) {
                        long key = KeyCodes.toKey(keyEvent.getKeyCode());
                        if (KeyIds.same(key, KeyIds.LEFT)) {
                            command = KeyCommand.SELECT_LINE_LEFT;
                        } else if (KeyIds.same(key, KeyIds.RIGHT)) {
                            command = KeyCommand.SELECT_LINE_RIGHT;
                        } else if (KeyIds.same(key, KeyIds.UP)) {
                            command = KeyCommand.SELECT_HOME;
                        } else if (KeyIds.same(key, KeyIds.DOWN)) {
                            command = KeyCommand.SELECT_END;
                        } else {
                            command = null;
                        }
                    } else if (modifiers == 1) {
                        long key = KeyCodes.toKey(keyEvent.getKeyCode());
                        if (KeyIds.same(key, KeyIds.LEFT)) {
                            command = KeyCommand.LINE_LEFT;
                        } else if (KeyIds.same(key, KeyIds.RIGHT)) {
                            command = KeyCommand.LINE_RIGHT;
                        } else if (KeyIds.same(key, KeyIds.UP)) {
                            command = KeyCommand.HOME;
                        } else if (KeyIds.same(key, KeyIds.DOWN)) {
                            command = KeyCommand.END;
                        } else if (KeyIds.same(key, KeyIds.BACKSPACE)) {
                            command = KeyCommand.DELETE_FROM_LINE_START;
                        } else {
                            command = null;
                        }
                    } else {
                        command = null;
                    }
                    // The second tier handles only Backspace and the two Enter keys; a null result
                    // falls through to the word and paragraph tier.
                    if (command == null) {
                        KeyMapping keyMapping = IndexOverflow.keyMapping;
                        int modifiers2 = KeyModifiers.of(keyEvent);
                        long key = KeyCodes.toKey(keyEvent.getKeyCode());
                        boolean isBackspace = KeyIds.same(key, KeyIds.BACKSPACE);
                        KeyCommand newLine = KeyCommand.NEW_LINE;
                        KeyCommand deletePrevChar = KeyCommand.DELETE_PREV_CHAR;
                        if (isBackspace) {
                            // For Backspace, modifier values 0, 8 and 12 give DELETE_PREV_CHAR,
                            // while 2 and 10 give DELETE_PREV_WORD. Any other value leaves null
                            // for the next tiers.
                            if (modifiers2 != 0 && modifiers2 != 8 && modifiers2 != 12) {
                                if (modifiers2 != 2 && modifiers2 != 10) {
                                    command = null;
                                } else {
                                    command = KeyCommand.DELETE_PREV_WORD;
                                }
                            } else {
                                command = deletePrevChar;
                            }
                        } else if (!KeyIds.same(key, KeyIds.ENTER) && !KeyIds.same(key, KeyIds.NUMPAD_ENTER)
                                || modifiers2 != 0 && modifiers2 != 8 && modifiers2 != 2 && modifiers2 != 10) {
                            // This null is reached by any key that is not Enter or numpad Enter,
                            // and by Enter with a modifier value other than 0, 8, 2 or 10. The
                            // accepted values give NEW_LINE.
                            command = null;
                        } else {
                            command = newLine;
                        }
                        if (command == null) {
                            int modifiers3 = KeyModifiers.of(keyEvent);
                            KeyCommand selectLineStart = KeyCommand.SELECT_LINE_START;
                            KeyCommand selectLineEnd = KeyCommand.SELECT_LINE_END;
                            // In this tier each arrow key and its numpad form map to the same
                            // command. Value 10 maps them to word and paragraph selection, and
                            // value 2 maps them to word and paragraph movement.
                            if (modifiers3 == 10) {
                                long innerKey = KeyCodes.toKey(keyEvent.getKeyCode());
                                if (KeyIds.same(innerKey, KeyIds.LEFT) || KeyIds.same(innerKey, KeyIds.NUMPAD_LEFT)) {
                                    command = KeyCommand.SELECT_LEFT_WORD;
                                } else if (KeyIds.same(innerKey, KeyIds.RIGHT) || KeyIds.same(innerKey, KeyIds.NUMPAD_RIGHT)) {
                                    command = KeyCommand.SELECT_RIGHT_WORD;
                                } else if (KeyIds.same(innerKey, KeyIds.UP) || KeyIds.same(innerKey, KeyIds.NUMPAD_UP)) {
                                    command = KeyCommand.SELECT_PREV_PARAGRAPH;
                                } else if (KeyIds.same(innerKey, KeyIds.DOWN) || KeyIds.same(innerKey, KeyIds.NUMPAD_DOWN)) {
                                    command = KeyCommand.SELECT_NEXT_PARAGRAPH;
                                } else {
                                    command = null;
                                }
                            } else if (modifiers3 == 2) {
                                long innerKey = KeyCodes.toKey(keyEvent.getKeyCode());
                                if (KeyIds.same(innerKey, KeyIds.LEFT) || KeyIds.same(innerKey, KeyIds.NUMPAD_LEFT)) {
                                    command = KeyCommand.LEFT_WORD;
                                } else if (KeyIds.same(innerKey, KeyIds.RIGHT) || KeyIds.same(innerKey, KeyIds.NUMPAD_RIGHT)) {
                                    command = KeyCommand.RIGHT_WORD;
                                } else if (KeyIds.same(innerKey, KeyIds.UP) || KeyIds.same(innerKey, KeyIds.NUMPAD_UP)) {
                                    command = KeyCommand.PREV_PARAGRAPH;
                                } else if (KeyIds.same(innerKey, KeyIds.DOWN) || KeyIds.same(innerKey, KeyIds.NUMPAD_DOWN)) {
                                    command = KeyCommand.NEXT_PARAGRAPH;
                                } else if (KeyIds.same(innerKey, KeyIds.KEY_H)) {
                                    // KEY_H with modifier value 2 gives the same DELETE_PREV_CHAR
                                    // command as a plain Backspace.
                                    command = deletePrevChar;
                                } else if (KeyIds.same(innerKey, KeyIds.DELETE)) {
                                    command = KeyCommand.DELETE_NEXT_WORD;
                                } else if (KeyIds.same(innerKey, KeyIds.BACKSLASH)) {
                                    command = KeyCommand.DESELECT;
                                } else {
                                    command = null;
                                }
                            } else if (modifiers3 == 8) {
                                long innerKey = KeyCodes.toKey(keyEvent.getKeyCode());
                                // With modifier value 8, Home and End (including the numpad forms)
                                // select to the line start or end.
                                if (KeyIds.same(innerKey, KeyIds.HOME) || KeyIds.same(innerKey, KeyIds.NUMPAD_HOME)) {
                                    command = selectLineStart;
                                } else if (KeyIds.same(innerKey, KeyIds.END) || KeyIds.same(innerKey, KeyIds.NUMPAD_END)) {
                                    command = selectLineEnd;
                                } else {
                                    command = null;
                                }
                            } else if (modifiers3 == 1 && KeyIds.same(KeyCodes.toKey(keyEvent.getKeyCode()), KeyIds.DELETE)) {
                                // Delete with modifier value 1 deletes to the end of the line.
                                command = KeyCommand.DELETE_TO_LINE_END;
                            } else {
                                command = null;
                            }
                            if (command == null) {
                                Object fallback = keyMapping.fallback;
                                int modifiers4 = KeyModifiers.of(keyEvent);
                                // The command is preset to REDO and keeps it only where no branch
                                // below assigns it. With value 10 that happens only for KEY_Z,
                                // because other keys are set to null. With value 2 it happens for
                                // KEY_Y: the not-C, not-V, not-X and not-A checks pass, and the
                                // not-Y check fails, so REDO stands.
                                command = KeyCommand.REDO;
                                if (modifiers4 != 10) {
                                    KeyCommand copy = KeyCommand.COPY;
                                    KeyCommand cut = KeyCommand.CUT;
                                    KeyCommand paste = KeyCommand.PASTE;
                                    if (modifiers4 == 2) {
                                        // KEY_C and both Insert keys copy, KEY_V pastes, KEY_X
                                        // cuts, KEY_A selects all, KEY_Z undoes, and any other key
                                        // gives null.
                                        long innerKey = KeyCodes.toKey(keyEvent.getKeyCode());
                                        if (KeyIds.same(innerKey, KeyIds.KEY_C) || KeyIds.same(innerKey, KeyIds.INSERT) || KeyIds.same(innerKey, KeyIds.NUMPAD_INSERT)) {
                                            command = copy;
                                        } else if (!KeyIds.same(innerKey, KeyIds.KEY_V)) {
                                            if (!KeyIds.same(innerKey, KeyIds.KEY_X)) {
                                                if (KeyIds.same(innerKey, KeyIds.KEY_A)) {
                                                    command = KeyCommand.SELECT_ALL;
                                                } else if (!KeyIds.same(innerKey, KeyIds.KEY_Y)) {
                                                    if (KeyIds.same(innerKey, KeyIds.KEY_Z)) {
                                                        command = KeyCommand.UNDO;
                                                    } else {
                                                        command = null;
                                                    }
                                                }
                                            } else {
                                                command = cut;
                                            }
                                        } else {
                                            command = paste;
                                        }
                                    } else if (modifiers4 == 8) {
                                        // Modifier value 8 turns movement keys into selection
                                        // commands, and Insert or numpad Insert pastes.
                                        long innerKey = KeyCodes.toKey(keyEvent.getKeyCode());
                                        if (KeyIds.same(innerKey, KeyIds.LEFT) || KeyIds.same(innerKey, KeyIds.NUMPAD_LEFT)) {
                                            command = KeyCommand.SELECT_LEFT_CHAR;
                                        } else if (KeyIds.same(innerKey, KeyIds.RIGHT) || KeyIds.same(innerKey, KeyIds.NUMPAD_RIGHT)) {
                                            command = KeyCommand.SELECT_RIGHT_CHAR;
                                        } else if (KeyIds.same(innerKey, KeyIds.UP) || KeyIds.same(innerKey, KeyIds.NUMPAD_UP)) {
                                            command = KeyCommand.SELECT_UP;
                                        } else if (KeyIds.same(innerKey, KeyIds.DOWN) || KeyIds.same(innerKey, KeyIds.NUMPAD_DOWN)) {
                                            command = KeyCommand.SELECT_DOWN;
                                        } else if (KeyIds.same(innerKey, KeyIds.PAGE_UP) || KeyIds.same(innerKey, KeyIds.NUMPAD_PAGE_UP)) {
                                            command = KeyCommand.SELECT_PAGE_UP;
                                        } else if (KeyIds.same(innerKey, KeyIds.PAGE_DOWN) || KeyIds.same(innerKey, KeyIds.NUMPAD_PAGE_DOWN)) {
                                            command = KeyCommand.SELECT_PAGE_DOWN;
                                        } else if (KeyIds.same(innerKey, KeyIds.HOME) || KeyIds.same(innerKey, KeyIds.NUMPAD_HOME)) {
                                            command = selectLineStart;
                                        } else if (KeyIds.same(innerKey, KeyIds.END) || KeyIds.same(innerKey, KeyIds.NUMPAD_END)) {
                                            command = selectLineEnd;
                                        } else if (!KeyIds.same(innerKey, KeyIds.INSERT) && !KeyIds.same(innerKey, KeyIds.NUMPAD_INSERT)) {
                                            command = null;
                                        } else {
                                            command = paste;
                                        }
                                    } else if (modifiers4 != 0) {
                                        // A modifier value outside 10, 2, 8 and 0 gives no
                                        // command, so the event is not consumed.
                                        command = null;
                                    } else {
                                        // With modifier value 0, plain navigation, editing,
                                        // clipboard and Tab keys are mapped. Enter and Backspace
                                        // can match here again, though the second tier already
                                        // gave them commands.
                                        long innerKey = KeyCodes.toKey(keyEvent.getKeyCode());
                                        if (KeyIds.same(innerKey, KeyIds.LEFT) || KeyIds.same(innerKey, KeyIds.NUMPAD_LEFT)) {
                                            command = KeyCommand.LEFT_CHAR;
                                        } else if (KeyIds.same(innerKey, KeyIds.RIGHT) || KeyIds.same(innerKey, KeyIds.NUMPAD_RIGHT)) {
                                            command = KeyCommand.RIGHT_CHAR;
                                        } else if (KeyIds.same(innerKey, KeyIds.UP) || KeyIds.same(innerKey, KeyIds.NUMPAD_UP)) {
                                            command = KeyCommand.UP;
                                        } else if (KeyIds.same(innerKey, KeyIds.DOWN) || KeyIds.same(innerKey, KeyIds.NUMPAD_DOWN)) {
                                            command = KeyCommand.DOWN;
                                        } else if (KeyIds.same(innerKey, KeyIds.CENTER)) {
                                            command = KeyCommand.CENTER;
                                        } else if (KeyIds.same(innerKey, KeyIds.PAGE_UP) || KeyIds.same(innerKey, KeyIds.NUMPAD_PAGE_UP)) {
                                            command = KeyCommand.PAGE_UP;
                                        } else if (KeyIds.same(innerKey, KeyIds.PAGE_DOWN) || KeyIds.same(innerKey, KeyIds.NUMPAD_PAGE_DOWN)) {
                                            command = KeyCommand.PAGE_DOWN;
                                        } else if (KeyIds.same(innerKey, KeyIds.HOME) || KeyIds.same(innerKey, KeyIds.NUMPAD_HOME)) {
                                            command = KeyCommand.LINE_START;
                                        } else if (KeyIds.same(innerKey, KeyIds.END) || KeyIds.same(innerKey, KeyIds.NUMPAD_END)) {
                                            command = KeyCommand.LINE_END;
                                        } else if (KeyIds.same(innerKey, KeyIds.ENTER) || KeyIds.same(innerKey, KeyIds.NUMPAD_ENTER)) {
                                            command = newLine;
                                        } else if (KeyIds.same(innerKey, KeyIds.BACKSPACE)) {
                                            command = deletePrevChar;
                                        } else if (KeyIds.same(innerKey, KeyIds.DELETE)) {
                                            command = KeyCommand.DELETE_NEXT_CHAR;
                                        } else if (!KeyIds.same(innerKey, KeyIds.PASTE)) {
                                            if (KeyIds.same(innerKey, KeyIds.CUT)) {
                                                command = cut;
                                            } else if (KeyIds.same(innerKey, KeyIds.COPY)) {
                                                command = copy;
                                            } else if (KeyIds.same(innerKey, KeyIds.TAB)) {
                                                command = KeyCommand.TAB;
                                            } else {
                                                command = null;
                                            }
                                        } else {
                                            command = paste;
                                        }
                                    }
                                } else if (!KeyIds.same(KeyCodes.toKey(keyEvent.getKeyCode()), KeyIds.KEY_Z)) {
                                    command = null;
                                }
                            }
                        }
                    }
                    // Commands that edit the text run only when the field is editable
                    if (command != null && (!command.editsText || editable)) {
                        // The flag starts true and is handed to the executor, and its final value
                        // becomes the result, so a command run here can still leave the event
                        // unconsumed.
                        ConsumedFlag consumedFlag = new ConsumedFlag();
                        consumedFlag.value = true;
                        CommandExecutor executor = new CommandExecutor(command, handler, consumedFlag, (byte) 0);
                        TextValue textValue;
                        // The prepared selection is built from a snapshot of the current value,
                        // together with the offset mapping, the current layout and the selection
                        // state. The executor then changes the prepared copy.
                        PreparedSelection prepared = new PreparedSelection(textValue = handler.value, handler.offsetMapping, handler.layoutState.currentLayout(), selectionState);
                        executor.invoke(prepared);
                        // The new value is sent only when the selection or the text differs from
                        // the snapshot, so commands that change nothing do not report a change.
                        boolean sameSelection = TextRanges.same(prepared.selection, textValue.selection);
                        AnnotatedText newText = prepared.text;
                        if (!sameSelection || !Equality.areEqual(newText, textValue.text)) {
                            handler.onValueChange.invoke(TextValue.copyWith(textValue, newText, prepared.selection, 4));
                        }
                        // forceUpdate is set after every executed command, even one that changed
                        // nothing.
                        handler.inputState.forceUpdate = true;
                        consumed = consumedFlag.value;
                    } else {
                        // This branch covers no matching command, and a text-editing command on a
                        // read-only field.
                        consumed = false;
                    }
                } else {
                    consumed = false;
                }
                return consumed;
            }
            default: {
                // The default branch uses the argument as a key into the map's values. When the
                // entry is absent, Errors.fail is called with a "Field <name> is not set" message,
                // and a value that is present is cast to Integer.
                FieldMap fieldMap = (FieldMap) obj2;
                Object value = fieldMap.values.get(obj);
                if (value != null) {
                    result = value;
                } else {
                    Errors.fail(Strings.concat(new StringBuilder("Field "), fieldMap.name, " is not set"));
                }
                return (Integer) result;
            }
        }
    }
}
