/*
 * Dumps Pagamento, Liquidacao and Empenho entities into per-entity tab-separated log files while
 * debug mode is on. exportar calls one print method per entity type and advances a four-step
 * progress bar. Each print method clears its file, loads every row from its repository and passes
 * each entity to imprimir, which reads the fields annotated with @Column and @JoinColumn by
 * reflection. The static titulos, valores and tituloMontado buffers are shared, so each print
 * method must reset the header buffers before the next entity type starts.
 */
package br.gov.to.tce.application;

import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.mensal.Empenho;
import br.gov.to.tce.model.mensal.Liquidacao;
import br.gov.to.tce.model.mensal.Pagamento;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.repository.mensal.EmpenhoRepository;
import br.gov.to.tce.repository.mensal.LiquidacaoRepository;
import br.gov.to.tce.repository.mensal.PagamentoRepository;
import br.gov.to.tce.util.Envio;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.JoinColumn;

public class DepuradorExport {

	public static JProgressBar progressBarDetalhado;

	protected static EntityManager em = new SicapFactory().getEntityManager();

	/**
	 * Updates the static progressBarDetalhado, not the bar passed to exportar, and does nothing
	 * when that field is null or SicapFactory reports descarga mode.
	 */
	private static void contarBarraDetalhada(int qtd, int i) {
		if (progressBarDetalhado != null && !SicapFactory.isModoDescarga()) {
			progressBarDetalhado.setMaximum(qtd);
			progressBarDetalhado.setValue(i);
		}
	}

	public static void exportar(InfoRemessa remessa, JProgressBar progressBarDetalhado) {
		// Runs only in debug mode outside descarga mode, and then requires a non-null bar argument
		// because setVisible is called on it.
		if (SicapFactory.isModoDebug() && !SicapFactory.isModoDescarga()) {
			progressBarDetalhado.setVisible(true);
			contarBarraDetalhada(4, 0);
			imprimePagamentoDebug(remessa);

			// With a maximum of 4, each step moves the bar by a quarter, so value 1 gives progress
			// 0.25.
			contarBarraDetalhada(4, 1);
			imprimeLiquidacaoDebug(remessa);

			contarBarraDetalhada(4, 2);
			imprimeEmpenhoDebug(remessa);

			contarBarraDetalhada(4, 3);
			imprimeBalanceteDespesasDebug(remessa);

			contarBarraDetalhada(4, 4);
			progressBarDetalhado.setVisible(false);
		}
	}

	public static void imprimeLiquidacaoDebug(InfoRemessa remessa) {
		LiquidacaoRepository repositorio = new LiquidacaoRepository();
		// The file name is the entity's simple class name plus ".xls", for example Liquidacao.xls
		// under the log directory, although the content written is tab-separated text.
		String file = Liquidacao.class.getSimpleName() + ".xls";
		Envio.limpaArquivoLog(new File("log" + System.getProperty("file.separator") + file));
		List<Liquidacao> liquidacoes = repositorio.list();
		for (Liquidacao liquidacao : liquidacoes) {
			Field[] fields = liquidacao.getClass().getDeclaredFields();
			imprimir(fields, liquidacao, file);
		}
		// Resetting the header buffers lets the next entity type build and write its own header
		// line. Without this, its header would be skipped and its titles appended to these.
		tituloMontado = "";
		titulos.clear();
	}

	public static void imprimePagamentoDebug(InfoRemessa remessa) {
		PagamentoRepository repositorio = new PagamentoRepository();
		String file = Pagamento.class.getSimpleName() + ".xls";
		Envio.limpaArquivoLog(new File("log" + System.getProperty("file.separator") + file));
		List<Pagamento> objs = repositorio.list();
		for (Pagamento obj : objs) {
			Field[] fields = obj.getClass().getDeclaredFields();
			imprimir(fields, obj, file);
		}
		tituloMontado = "";
		titulos.clear();
	}

	public static void imprimeEmpenhoDebug(InfoRemessa remessa) {
		EmpenhoRepository repositorio = new EmpenhoRepository();
		String file = Empenho.class.getSimpleName() + ".xls";
		Envio.limpaArquivoLog(new File("log" + System.getProperty("file.separator") + file));
		List<Empenho> objs = repositorio.list();
		for (Empenho obj : objs) {
			Field[] fields = obj.getClass().getDeclaredFields();
			imprimir(fields, obj, file);
		}
		tituloMontado = "";
		titulos.clear();
	}

	public static void imprimeBalanceteDespesasDebug(InfoRemessa remessa) {
	}

	/**
	 * titulos keeps growing across all rows of one entity type, but only what the first row adds
	 * is written, as tituloMontado. valores holds a single row and is cleared after that row is
	 * written.
	 */
	private static List<String> titulos = new ArrayList<>();
	private static List<String> valores = new ArrayList<>();
	private static String tituloMontado = "";

	private static void imprimir(Field[] fields, Object entidade, String file) {
		// These flags record whether the class declares its own Exercicio or Remessa field,
		// compared ignoring case. When one is absent, its value is taken from the entity's key and
		// placed first. The entity must be a DefaultEntity for that cast to work.
		boolean temRemessa = false;
		boolean temExercicio = false;
		for (Field f : fields) {
			if (f.getName().equalsIgnoreCase("Remessa")) {
				temRemessa = true;
			}
			if (f.getName().equalsIgnoreCase("Exercicio")) {
				temExercicio = true;
			}
		}
		if (!temExercicio) {
			titulos.add("Exercicio");
			valores.add(String.valueOf(((DefaultEntity) entidade).getChave().getExercicio()));
		}
		if (!temRemessa) {
			titulos.add("Remessa");
			valores.add(String.valueOf(((DefaultEntity) entidade).getChave().getRemessa()));
		}
		// Columns follow the order of getDeclaredFields and of each field's annotations, so
		// inherited fields and fields with neither annotation are left out.
		for (Field field : fields) {
			Annotation[] annotations = field.getAnnotations();
			for (Annotation annotation : annotations) {
				// A join column is written as the referenced entity's id, or empty when there is
				// no reference.
				if (annotation instanceof JoinColumn) {
					if (!field.isAccessible()) {
						field.setAccessible(true);
					}
					try {
						Object o = field.get(entidade);
						titulos.add(field.getName());
						valores.add(o == null ? "" : ((DefaultEntity) o).getId().toString());
					} catch (IllegalArgumentException | IllegalAccessException e) {
						e.printStackTrace();
					}
				}
				if (annotation instanceof Column) {
					try {
						if (!field.isAccessible()) {
							field.setAccessible(true);
						}
						titulos.add(field.getName());
						String v = "";
						if (field.get(entidade) != null) {
							String tipoCampo = field.get(entidade).getClass().getName().toString();
							// Values are formatted by runtime type. A BigDecimal has its dot
							// turned into a comma, so 12.50 becomes 12,50. An all-digit String is
							// wrapped in single quotes, so 00123 becomes '00123'. Anything else
							// has its newlines and tabs replaced, so the value cannot break the
							// tab-separated row.
							if (tipoCampo.equalsIgnoreCase(tipos.tpBigInts.tipo())) {
								v = field.get(entidade).toString().replaceAll("\\.", ",");
							} else if (tipoCampo.equalsIgnoreCase(tipos.tpString.tipo()) && field.get(entidade).toString().matches("[0-9]+")) {
								v = "'" + field.get(entidade).toString() + "'";
							} else {
								v = field.get(entidade).toString().replaceAll("\\\n", "\\ n").replaceAll("\\\t", "\\ t");
							}
						} else
							v = "";

						valores.add(v);
					} catch (IllegalArgumentException | IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// The header is written only while tituloMontado is empty, which is for the first entity
		// after a reset.
		if (tituloMontado.isEmpty()) {
			for (String titulo : titulos) {
				tituloMontado += titulo + "\t";
			}

			Envio.salvarLogDebug(file, "" + tituloMontado);
		}

		String valoresMontado = "";
		for (String valor : valores) {
			valoresMontado += valor + "\t";
		}

		Envio.salvarLogDebug(file, "" + valoresMontado);

		// titulos is not cleared here, so it keeps growing until the calling print method resets
		// it.
		valores.clear();

	}

	/**
	 * Holds fully qualified class names, which imprimir compares against the runtime class of each
	 * column value.
	 */
	enum tipos {

		tpBigInts(BigDecimal.class.getName().toString()), tpInt(Integer.class.getName().toString()),
		tpString(String.class.getName().toString());

		private String tipo;

		tipos(String tipoObj) {
			this.tipo = tipoObj;
		}

		public String tipo() {
			return this.tipo;
		}
	}

}
