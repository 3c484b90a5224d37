/*
 * Measures wall-clock intervals. start records the begin time and stop the end time, and
 * elapsedTime or toString reports their difference in milliseconds or as
 * hours:minutes:seconds:milliseconds.
 */
package br.gov.to.tce.application;

public class Cronometro {

	private long horaInicial = 0;

	private long horaFinal = 0;

	public void start() {
		horaInicial = System.currentTimeMillis();
		// Setting the end equal to the start makes elapsedTime read 0 until stop is called.
		horaFinal = horaInicial;
	}

	public void stop() {
		horaFinal = System.currentTimeMillis();
	}

	public long elapsedTime() {
		return horaFinal - horaInicial;
	}
	
	@Override
	public String toString() {
		final long FATOR_SEGUNDO = 1000, FATOR_MINUTO = 60000, FATOR_HORA = 3600000;
		long tempo = this.elapsedTime();
		long horas = tempo / FATOR_HORA;
		// Example: 3723004 ms gives 1 hour, 2 minutes, 3 seconds and 4 ms, printed as 1:2:3:4; the
		// fields are not zero-padded.
		long minutos = (tempo % FATOR_HORA) / FATOR_MINUTO;
		long segundos = (tempo % FATOR_MINUTO) / FATOR_SEGUNDO;
		long milesimos = tempo % FATOR_SEGUNDO;
		return horas + ":" + minutos + ":" + segundos + ":" + milesimos;
	}
	
	public static void main(String[] args) {
		// main times an empty loop of this many iterations and prints the result.
		int cont = 1073741823;
		
		Cronometro cn = new Cronometro();
		cn.start();
		// laço vazio apenas para medir o tempo decorrido
		for (int i = 0; i < cont; i++) {
		}
		cn.stop();
		System.out.println(cn);
	}
	

}
