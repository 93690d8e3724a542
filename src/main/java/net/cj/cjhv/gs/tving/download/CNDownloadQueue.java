package net.cj.cjhv.gs.tving.download;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;

import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

/**
	다운로드 대기 처리를 위해 ArrayBlockingQueue 을 내부적으로 사용한다. <br/>
	용량은 100개로 둔다. <br/>
 */
class CNDownloadQueue
{
	/** 수신파일 최대 대기 개수 */
	private static final int MINIMUM_QUEUE_CAPACITY = 100;
	
	private ArrayBlockingQueue<CNVodInfo> m_queue;
	
	CNDownloadQueue()
	{
		// Bounded at 100 entries; once full, put blocks the caller until a slot frees up.
		m_queue = new ArrayBlockingQueue<CNVodInfo>(MINIMUM_QUEUE_CAPACITY);
	}
	
	/**
	 * 파라미터로 입력된 아이템들을 세팅한다. <br/>
	 * @param savedItems
	 */
	void setItems(ArrayList<CNVodInfo> savedItems)
	{
		CNTrace.Debug(">> setItems()");
		if (null != savedItems)
		{
			for (CNVodInfo item : savedItems)
			{
				// Each saved item goes through the blocking put, so more than 100 items stalls
				// this call.
				put(item);
			}		
		}
	}
	
	/**
	 * CNVodInfo 의 contentCode 를 비교하여 큐에 존재하는지 확인한다. <br/>
	 * @param strContentCode 컨텐츠 코드
	 * @return
	 */
	boolean hasItem(String strContentCode)
	{
		boolean hasItem = false;
		
		Iterator<CNVodInfo> i = m_queue.iterator();
		while(i.hasNext())
		{
			CNVodInfo item = i.next();
			// Throws NullPointerException when strContentCode is null, unlike get and remove,
			// which check for it first.
			if (strContentCode.equals(item.getContentCode()))
			{
				hasItem = true;
				break;
			}
		}
		return hasItem;
	}
	
	/**
	 * 전달받은 컨텐츠 코드를 가진 아이템을 반환한다. <br/>
	 * @param strContentCode VOD, EPG 경우 다를 수 있다.
	 * @return 다운로드 대기중인 항목
	 */
	CNVodInfo get(String strContentCode)
	{
		CNVodInfo item;
		if (null != strContentCode)
		{
			Iterator<CNVodInfo> i = m_queue.iterator();
			while(i.hasNext())
			{
				item = i.next();
				if (strContentCode.equals(item.getContentCode()))
				{
					return item;
				}
			}
		}
		return null;
	}
	
	/**
	 * 큐에 넣기 <br/>
	 * Blocking 호출이므로 TimeOut 설정을 두지 않는다. 
	 * @param item
	 */
	void put(CNVodInfo item)
	{
		try
		{
			// Blocks while the queue is full; on interruption the item is dropped and the
			// thread's interrupt status is restored.
			m_queue.put(item);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}	
	}
	
	/**
	 * 큐의 맨 앞 항목을 제거하지 않고 가져오기. <br/>
	 * 큐에 항목이 없으면 null 이 반환된다. <br/>
	 * @return 큐에서 얻은 항목 또는 null 
	 */
	CNVodInfo peek()
	{
		// Returns null when the queue is empty.
		return m_queue.peek();
	}
	
	CNVodInfo poll()
	{
		// Removes and returns the head, or null when empty, without blocking.
		return m_queue.poll();
	}

	
	/**
	 * 큐에서 특정 항목 삭제하기
	 * @param strContentCode VOD, EPG 경우 다를 수 있다.
	 * @return
	 */
	boolean remove(String strContentCode)
	{
		boolean isRemoved = false;
		if (null != strContentCode)
		{
			Iterator<CNVodInfo> i = m_queue.iterator();
			while(i.hasNext())
			{
				CNVodInfo item = i.next();
				if (strContentCode.equals(item.getContentCode()))
				{
					// Removes only the first matching item; later items with the same code stay
					// queued.
					isRemoved = m_queue.remove(item);
					break;
				}
			}
		}
		return isRemoved;
	}
	
	/**
	 * 큐를 비우다 
	 */
	void clear()
	{
		m_queue.clear();
	}
	
	/**
	 * 큐에 있는 아이템을 덤프 
	 */
	void dump()
	{
		Iterator<CNVodInfo> i = m_queue.iterator();
		CNTrace.Info("===== remaining items in queue. =====");
		while(i.hasNext()) 
		{
			CNVodInfo item = i.next();
			CNTrace.Info("* " + item.getName());
		}
	}
	
	/**
	 * 대기열에 등록된 항목들을 반환한다. <br/> 
	 * @return 대기중인 아이템들. 대기 아이템이 없을경우 null.
	 */
	ArrayList<CNVodInfo> getWaitingItems()
	{
		// Stays null when the queue is empty, so callers must check for null rather than an empty
		// list.
		ArrayList<CNVodInfo> items = null;
		Iterator<CNVodInfo> i = m_queue.iterator();
		while(i.hasNext()) 
		{
			CNVodInfo item = i.next();
			if (null == items)
			{
				items = new ArrayList<CNVodInfo>();
			}
			items.add(item);
		}
		CNTrace.Debug(">> getWaitingItems() size of items : " + (items != null ? items.size() : 0));
		return items;
	}
}
