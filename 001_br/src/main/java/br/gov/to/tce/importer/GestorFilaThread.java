/*
 * Keeps a pool of DescargaThread workers, at most one per lock number from 90 to 100, with the
 * pool size limited by heap. Every 8 seconds run lets constructProcs create workers for free locks
 * and replace terminated ones, starts those still NEW, and then recomputes the limit from memory
 * unless a fixed limit was accepted. The semaphores, the per-thread memory size and maxThreads are
 * static and shared with workers through the getters, and each constructor resets them.
 */
package br.gov.to.tce.importer;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.util.Envio;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class GestorFilaThread extends Thread {
	final static int MILLI_TO_HOUR = 3600000;
	final static int MILLI_TO_MIMUTES = (1000) * 60;
	/**
	 * Megabytes assumed per worker; max heap MB divided by this gives the thread limit, for
	 * example 7600 / 3800 = 2.
	 */
	private static int maxMemPorThread = 2000;
	protected static Semaphore modoBusca;
	protected static Semaphore modoDrop;
	/**
	 * True only when the caller's limit was accepted; the memory checks then leave maxThreads
	 * alone.
	 */
	private boolean isThreadLimited = false;
	private static int maxThreads;
	private List<DescargaThread> threads = new ArrayList<>();

	/**
	 * Both bounds are inclusive in the constructProcs loop, while maxThreads is capped at their
	 * difference, 10.
	 */
	final  static int LockFilaInicial = 90;
	final  static int LockFilaFinal = 100;

	public GestorFilaThread(int maxMemPorThread) {
		modoBusca = new Semaphore(1);
		modoDrop = new Semaphore(1);
		// Must come before getMaxThreadsPorMem, which divides by the value this sets.
		this.verificaMaxMemThread(maxMemPorThread);
		maxThreads = GestorFilaThread.getMaxThreadsPorMem();
		this.setName("Gerente1");
	}

	public GestorFilaThread(int maxThread, int maxMemPorThread) {
		modoBusca = new Semaphore(1);
		modoDrop = new Semaphore(1);
		this.verificaMaxMemThread(maxMemPorThread);
		maxThreads = GestorFilaThread.getMaxThreadsPorMem();
		// A requested count is kept only within the memory limit; for example 8000 MB of heap at
		// 400 MB per thread allows 20, so a request of 1 is fixed.
		if (maxThread <= maxThreads) {
			maxThreads = maxThread;
			Envio.salvarLogFila("logFila", "1", " maxThread limitados a " + maxThread + "  " + getMemoria());
			this.isThreadLimited = true;
		} else {
			Envio.salvarLogFila("logFila", "1", "maxThread n\u00e3o podem ser limitados devido a quantidade("
					+ maxThread + "), ativando modo fila dinamica... " + getMemoria());
			this.isThreadLimited = false;
			maxThreads = GestorFilaThread.getMaxThreadsPorMem();
		}
		this.setName("Gerente1");

	}

	/**
	 * Exceptions are logged and the loop goes on after the same 8 second pause. The only exit is
	 * an empty list while memory is in alert.
	 */
	public void run() {
		while (true) {
			try {
				this.constructProcs();
				for (DescargaThread proc : threads) {
					if (proc != null) {
						// A terminated thread cannot be restarted, so only NEW ones are started;
						// constructProcs has already swapped dead workers for new objects.
						if (proc.getState().equals(State.NEW)) {
							proc.start();
						}
					}
				}
				System.gc();
				if (threads.size() < 1 && this.isMaxMemAlert()) {
					Envio.salvarLogFila("logFila", "1",
							("Gestor finalizado devido a nao ter mais threads e a memoria estar critica."
									+ this.getMemoria()));
					return;
				}
				this.gerenciarQuantidadeThreadsEmMemoria();
				Thread.sleep(8000L);
			} catch (Exception e) {
				Envio.salvarLogFila("logFila", "1", e.getMessage());
				e.printStackTrace();
				try {
					Thread.sleep(8000L);
				} catch (InterruptedException ie) {
				}
			}
		}

	}

	private void constructProcs() {

		int maxTericalThredsByLocks = LockFilaFinal - LockFilaInicial;
		if (maxThreads > maxTericalThredsByLocks) {
			maxThreads = maxTericalThredsByLocks;
			Envio.salvarLogFila("logFila", "1", "Max de locks sera utilizado." + maxTericalThredsByLocks);
		}
		DescargaThread proc;
		// count tracks the locks visited; below the limit a lock gets a new worker if it has none,
		// or a replacement if its worker is not running.
		for (int ii = LockFilaInicial,count = 0 ; ii <= LockFilaFinal; count++,ii++) {
			proc = buscaProc(ii);
			if (count >= maxThreads) {
				// limite atingido: tenta liberar o processo encontrado e encerra
				for (ii = count + LockFilaInicial; ii <= LockFilaFinal; ii++) {
					if (proc != null && !proc.isRunning()) {
						proc = tryCleanThread(proc);
					}
				}
				break;
			} else if (proc == null) {
				threads.add(constructProc(ii));
			} else if (!proc.isRunning()) {
				// A worker still NEW is also not running, but reConstructProc acts only on
				// TERMINATED ones, so it is left for run to start.
				this.reConstructProc(proc);
			}
		}

	}

	private void gerenciarQuantidadeThreadsEmMemoria() {
		// The limit is recomputed only while total heap is under 80% of max, so under memory
		// pressure the previous value stays.
		if (!this.isThreadLimited) {
			if (!isMaxMemAlert()) {
				maxThreads = GestorFilaThread.getMaxThreadsPorMem();
			}
		}
	}

	private void reConstructProc(DescargaThread proc) {
		if (proc != null) {
			int numeroLock = proc.getNumeroLock();
			if (proc.getState().equals(State.TERMINATED)) {
				// The dead worker must be dropped first, because constructProc would otherwise
				// find it and return it again.
				proc = tryCleanThread(proc);
				threads.add(constructProc(numeroLock));
			}
		} 
	}

	private DescargaThread constructProc(int numeroLock) {
		DescargaThread threadExistente = this.buscaProc(numeroLock);
		if (threadExistente == null) {
			// Each worker gets its own EntityManager.
			DescargaThread proc = new DescargaThread(numeroLock, new SicapFactory().getNewInstanceEM());
			proc.setName("Descarga" + numeroLock);
			return proc;
		}
		return threadExistente;
	}

	public DescargaThread buscaProc(int numeroLock) {
		for (DescargaThread proc : threads) {
			if (proc.getNumeroLock() == numeroLock) {
				return proc;
			}
		}
		return null;
	}

	public boolean existeProc(int numeroLock) {
		return (this.buscaProc(numeroLock) != null);
	}

	/**
	 * Returns null once a terminated worker is dropped and its EntityManager closed; otherwise
	 * returns the same worker, still listed.
	 */
	public DescargaThread tryCleanThread(DescargaThread proc) {
		if (proc != null && proc.getState().equals(State.TERMINATED)) {
			threads.remove(proc);
			proc.getEm().close();
			proc = null;
		}
		return proc;
	}

	public static long getMaxMemMbs() {
		return Runtime.getRuntime().maxMemory() / 1048576;
	}

	public static long getTotalMemMbs() {
		return Runtime.getRuntime().totalMemory() / 1048576;
	}

	public static long getMemLivreMbs() {
		return Runtime.getRuntime().freeMemory() / 1048576;
	}

	public static int getMaxThreadsPorMem() {
		if (SicapFactory.isDevMode() && !SicapFactory.isOnServer()){
		}
		// Integer division, for example 3000 / 3800 = 0, a result that verificaMaxMemThread
		// rejects.
		return ((int) GestorFilaThread.getMaxMemMbs()) / maxMemPorThread;
	}

	public boolean isMaxMemAlert() {
		// Alerts when reserved heap reaches 80% of max; for example 1640 MB of a 2048 MB max
		// exceeds 1638.4.
		if (this.getTotalMemMbs() >= this.getMaxMemMbs() * 0.8)
			return true;
		else
			return false;
	}

	/**
	 * Tries the new size on the shared static field and restores the previous value when it would
	 * allow no worker at all.
	 */
	private void verificaMaxMemThread(int maxMemPorThread) {
		int auxMaxMem = GestorFilaThread.maxMemPorThread;
		GestorFilaThread.maxMemPorThread = maxMemPorThread;
		if (GestorFilaThread.getMaxThreadsPorMem() < 1) {
			Envio.salvarLogFila("logFila", "1", "Configura\u00e7\u00e3o de maxMemPorThread(" + maxMemPorThread
					+ ") n\u00e3o posibilitou criar nenhum thread para este sistema. memoria disponivel para o java:"
					+ GestorFilaThread.getMaxMemMbs() + " mbs , MaxMem por thread:" + maxMemPorThread
					+ " .Revertendo config...");
			GestorFilaThread.maxMemPorThread = auxMaxMem;
		}
	}

	public static int getMemPorThread() {
		return maxMemPorThread;
	}

	public static Semaphore getModoBusca() {
		return modoBusca;
	}

	public static Semaphore getModoDrop() {
		return modoDrop;
	}

	public static int getMaxThreads() {
		return maxThreads;
	}

	public List<DescargaThread> getThreads() {
		return threads;
	}

	public String getMemoria() {
		return "MEM Total:" + (GestorFilaThread.getTotalMemMbs()) + "MB | Free:"
				+ (GestorFilaThread.getMemLivreMbs()) + "MB | dispMAX:"
				+ (Runtime.getRuntime().maxMemory() / 1048576) + "MB";
	}

}
