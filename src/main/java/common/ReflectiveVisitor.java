package common;

import java.io.Serializable;
import java.lang.reflect.Method;

public abstract class ReflectiveVisitor implements Constants, Serializable
{

	/**
	 * Returns null when no visit overload matches the node's class. Exceptions from reflection or
	 * from the visit method itself are rethrown wrapped in RuntimeException.
	 */
	protected Object visitImpl(DataTreeNode node)
	{

		Method m = getMethod(node.getClass());

		if (m == null) { return null; }

		try
		{
			return m.invoke(this, new Object[] { node });
		}
		catch (Exception e)
		{
            throw new RuntimeException(e);
		}

	}

	protected Method getMethod(Class c)
	{
		// Finds method to be reflected (i.e. visit for the node class specified).
		// Uses inheritance to call the most relevant method since for example it
		// is assumed that a class telephant does not have a visit method of it's own
		// and so reverts in higher clas, i.e. visit of elephant
		Class cSuper = c;
		Method m = null;
		// Walks up from the node's class and stops on reaching DataTreeNode, so
		// visit(DataTreeNode) is never chosen.
		while (m == null && cSuper != DataTreeNode.class)
		{
			try
			{
				// Only public visit methods are found.
				m = this.getClass().getMethod("visit", new Class[] { cSuper });

			}
			catch (NoSuchMethodException e)
			{
				cSuper = cSuper.getSuperclass();

			}
		}
		return m;
	}

}
