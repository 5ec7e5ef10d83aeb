/*
 * Tracks a task's one-time initialization against its ServiceContext. The one-argument constructor
 * counts the task, and initialize sets the flag and increments the context's initialized count
 * unless the task is already initialized or deferred.
 */
package unnamed;

public abstract class LazyInitializer extends SessionTaskBase {
  public boolean initialized;

  public LazyInitializer(ServiceContext vm) {
    super(vm);
    ServiceContext serviceContext = (ServiceContext) this.context;
    serviceContext.taskCount++;
  }

  public final void requireInitialized() {
    if (this.initialized) {
      return;
    }
    Logger2.error("Not initialized");
  }

  public final void initialize() {
    if (this.initialized) {
      Logger2.error("Can't initialize twice");
    } else if (isDeferred()) {
    } else {
      // Reached only when the task is not yet initialized and isDeferred() is false. A deferred
      // task stays uninitialized and uncounted, so a later initialize call can still succeed.
      ServiceContext serviceContext = (ServiceContext) this.context;
      serviceContext.initializedTasks.incrementAndGet();
      this.initialized = true;
    }
  }

  public boolean isDeferred() {
    return false;
  }

  // Does not add this task to the context's task count.
  public LazyInitializer(ServiceContext vm, int i) {
    super(vm);
  }
}
