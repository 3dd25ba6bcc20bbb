package unnamed;

/**
 * Layer of tasks: start runs every task once per frame, update finishes them all.
 */
public interface TaskQueue
{
	void addTask(Item2 task);

	void removeTask(Item2 task);

	void start();

	void update();
}
