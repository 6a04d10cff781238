/*
 * Routes motion events from sources to registered targets. Registering a target attaches a new
 * EventDispatcher to its source and records it in two maps: dispatcher per target, and targets per
 * source. On each event the dispatcher passes one shared state to the primary target and then to
 * every other grouped target that shares its non-empty event group. Grouped targets are kept in a
 * static list shared by all routers, so siblings can come from any source.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MotionEventRouter implements MotionEventRouterService {
    /**
     * Static, so every router instance shares it; findSiblings scans it across all sources.
     */
    public static final List<GroupedTarget> allModifiers = new ArrayList();
    /**
     * Per source, its targets in registration order; a source's entry is dropped when its last
     * target is removed.
     */
    public final HashMap<SeriesHost2, List<MotionTarget>> sourceTargets = new HashMap<>();
    /**
     * One dispatcher per target; an entry here means the target is registered.
     */
    public final HashMap<MotionTarget, EventDispatcher> targetHandlers = new HashMap<>();

    @Override
    public void register(SeriesHost2 source, MotionTarget target) {
        Preconditions.checkNotNull(source, "source is null");
        Preconditions.checkNotNull(target, "target is null");
        // Re-registering moves a target: its old dispatcher is detached first, so a target never
        // has two.
        unregister(target);
        EventDispatcher touchListener = new EventDispatcher(source, target);
        source.addMotionEventDispatcher(touchListener);
        this.targetHandlers.put(target, touchListener);
        List<MotionTarget> targets = this.sourceTargets.get(source);
        if (targets == null) {
            targets = new LinkedList<>();
            this.sourceTargets.put(source, targets);
        }
        targets.add(target);
        // Only grouped targets join the static list that sibling lookup scans.
        if (target instanceof GroupedTarget) {
            allModifiers.add((GroupedTarget) target);
        }
    }

    @Override
    public void unregister(MotionTarget target) {
        EventDispatcher listener = this.targetHandlers.get(target);
        if (listener != null) {
            // detachTarget removes the map entry, so the dispatcher is held in a local to find its
            // source afterwards.
            detachTarget(target);
            SeriesHost2 source = EventDispatcher.getEventArgs(listener).owner;
            List<MotionTarget> targets = this.sourceTargets.get(source);
            if (targets != null) {
                targets.remove(target);
                if (targets.isEmpty()) {
                    this.sourceTargets.remove(source);
                }
            }
        }
    }

    /**
     * Removes the dispatcher from its source and from the static list but leaves sourceTargets
     * alone; unregister handles that part.
     */
    public final void detachTarget(MotionTarget target) {
        EventDispatcher dispatcher = this.targetHandlers.remove(target);
        if (dispatcher != null) {
            EventDispatcher.getEventArgs(dispatcher).owner.removeMotionEventDispatcher(dispatcher);
            if (target instanceof GroupedTarget) {
                allModifiers.remove(target);
            }
        }
    }

    public static List<GroupedTarget> getTouchableTargets() {
        return allModifiers;
    }

    /**
     * Attached to one source for one target. It stores each incoming event on a shared state, runs
     * the primary target and its group siblings through a traverser, and reports whether the state
     * ended up handled.
     */
    public static class EventDispatcher implements MotionEventDispatcher {
        /**
         * Reused buffer for findSiblings; each dispatch overwrites its contents.
         */
        public final List<GroupedTarget> siblings = new ArrayList();
        public final TouchPointHandler state;
        /**
         * The primary target goes first, then siblings in static-list order. All of them get the
         * same state, so a handled flag set early can stop later targets.
         */
        public final TwoArgCallback<MotionTarget, List<GroupedTarget>> touchHandler = new TwoArgCallback<MotionTarget, List<GroupedTarget>>() {
            @Override
            public void invoke(MotionTarget target, List<GroupedTarget> siblings) {
                EventDispatcher.dispatchTouch(EventDispatcher.getEventArgs(EventDispatcher.this), target);
                int count = siblings.size();
                for (int i = 0; i < count; i++) {
                    EventDispatcher.dispatchTouch(EventDispatcher.getEventArgs(EventDispatcher.this), siblings.get(i));
                }
            }
        };
        /**
         * Same order and shared state as touchHandler, but each target gets onGenericMotion.
         */
        public final TwoArgCallback<MotionTarget, List<GroupedTarget>> genericHandler = new TwoArgCallback<MotionTarget, List<GroupedTarget>>() {
            @Override
            public void invoke(MotionTarget target, List<GroupedTarget> siblings) {
                EventDispatcher.dispatchGeneric(EventDispatcher.getEventArgs(EventDispatcher.this), target);
                int count = siblings.size();
                for (int i = 0; i < count; i++) {
                    EventDispatcher.dispatchGeneric(EventDispatcher.getEventArgs(EventDispatcher.this), siblings.get(i));
                }
            }
        };

        public EventDispatcher(SeriesHost2 owner, MotionTarget target) {
            this.state = new TouchPointHandler(owner, target);
        }

        public static TouchPointHandler getEventArgs(EventDispatcher dispatcher) {
            return dispatcher.state;
        }

        public static void dispatchTouch(TouchPointHandler touchPointHandler, MotionTarget target) {
            raiseTouchEvent(touchPointHandler, target);
        }

        public static void dispatchGeneric(TouchPointHandler touchPointHandler, MotionTarget target) {
            raiseGenericMotionEvent(touchPointHandler, target);
        }

        public static void raiseTouchEvent(TouchPointHandler args, MotionTarget target) {
            // A target runs only when enabled, and then only if the event is not yet handled or it
            // asks for handled events too.
            if (target.isEnabled() && (target.getReceiveHandledEvents() || !args.handled)) {
                Logger.getInstance().info("MotionEventManager", "Raising onTouchEvent on %s", target.getTargetName());
                target.onTouch(args);
            }
        }

        public static void raiseGenericMotionEvent(TouchPointHandler args, MotionTarget target) {
            if (target.isEnabled() && (target.getReceiveHandledEvents() || !args.handled)) {
                Logger.getInstance().info("MotionEventManager", "Raising onGenericMotionEvent on %s", target.getTargetName());
                target.onGenericMotion(args);
            }
        }

        @Override
        public boolean dispatchTouch(MotionEvent me) {
            return dispatch(me, this.touchHandler);
        }

        @Override
        public boolean dispatchGenericMotion(MotionEvent me) {
            return dispatch(me, this.genericHandler);
        }

        public final boolean dispatch(MotionEvent me, TwoArgCallback<MotionTarget, List<GroupedTarget>> traverser) {
            try {
                // Stored on the state that every target receives for this event.
                this.state.lastEvent = me;
                MotionTarget toucheHelper = this.state.touchHelper;
                // Siblings are looked up only when the primary target is a GroupedTarget;
                // otherwise an empty list is passed.
                GroupedTarget master = Preconditions.castOrNull(toucheHelper, GroupedTarget.class);
                traverser.invoke(toucheHelper, master != null ? findSiblings(master) : Collections.emptyList());
                // handled is read before the finally block clears the state, so the return
                // reflects this event; the clear runs even if a target throws.
                return this.state.handled;
            } finally {
                TouchPointHandler touchPointHandler = this.state;
                touchPointHandler.clear();
            }
        }

        public final List<GroupedTarget> findSiblings(GroupedTarget main) {
            this.siblings.clear();
            String group = main.getEventGroup();
            // A null or empty group means no siblings; main itself is excluded by identity.
            if (group != null && !group.isEmpty()) {
                for (GroupedTarget target : MotionEventRouter.getTouchableTargets()) {
                    if (target != main && group.equals(target.getEventGroup())) {
                        this.siblings.add(target);
                    }
                }
            }
            return this.siblings;
        }
    }
}
