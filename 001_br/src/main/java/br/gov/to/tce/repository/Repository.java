/*
 * Persists and queries entities of one class T through a JPA EntityManager, with a lazily opened
 * JDBC connection for deletes in unload modes. The main path starts in lerXML, which deserializes
 * T objects from an XML file with XStream and stamps each with the current remittance
 * (InfoRemessa). It then passes them to incluir, which validates each record, links its related
 * objects and merges it, recording failures in listaErros instead of throwing. Where transactions
 * begin and end depends on SicapFactory's transaction mode: per record in save and saveNative, per
 * batch in incluir(List), or only a flush per remittance. After a batch, a database row count is
 * compared with objetosXml to report records that were read but not stored.
 */
package br.gov.to.tce.repository;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.application.ApplicationException;
import br.gov.to.tce.application.Cronometro;
import br.gov.to.tce.application.JProgressBar;
import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.model.relacional.UnidadeGestora;
import br.gov.to.tce.util.Envio;
import br.gov.to.tce.util.JayReflection;
import br.gov.to.tce.util.Util;
import br.gov.to.tce.util.Validate;
import br.gov.to.tce.validation.Validation;
import br.gov.to.tce.validation.ValidationException;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.basic.DateConverter;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.swing.JLabel;

import org.eclipse.persistence.exceptions.DatabaseException;

/**
 * Keeps per-run state that its methods share: the record being processed, the remittance from the
 * last read, the read count, the related-data flag and the error list.
 */
public class Repository<T> {

	public static final String SUCCESS_TYPE = "Sucesso";
	public static final String INFORMATION_TYPE = "Informação";
	public static final String WARNING_TYPE = "Atenção";
	public static final String ERROR_TYPE = "Erro";

	public static final String SUCCESS_MSG = "Ação realizada com êxito!";
	public static final String INSERT_SUCCESS_MSG = "O cadastro foi realizado com êxito!";
	public static final String UPDATE_SUCCESS_MSG = "A alteração foi realizada com êxito!";
	public static final String DELETE_SUCCESS_MSG = "A exclusão foi realizada com êxito!";

	public static final String FAILURE_MSG = "Não foi possível realizar esta ação!";
	public static final String INSERT_FAILURE_MSG = "Não foi possível realizar o cadastro!";
	public static final String UPDATE_FAILURE_MSG = "Não foi possível realizar a alteração!";
	public static final String DELETE_FAILURE_MSG = "Não foi possível realizar a exclusão!";

	/**
	 * Set only by lerXML. buscarRelacional and the count check at the end of incluir(List) read
	 * it; while it is null that check is skipped.
	 */
	private InfoRemessa remessaAtual = null;
	/**
	 * The record that incluir is currently processing. vincularRelacionais fills its related
	 * fields, and it is set to null when inclusion fails.
	 */
	protected T entity;
	/**
	 * Number of objects read by the latest lerXML, reset to 0 at the start of each read. The
	 * progress text and validaXMLPersistidos compare it with what was saved.
	 */
	public int objetosXml = 0;
	/**
	 * Id-keyed map read by getRelacional and vincular; nothing in this class fills it.
	 */
	public HashMap<String, T> list = new HashMap<String, T>();

	private JProgressBar jProgressBar;
	private JLabel status;
	/**
	 * Collects validation, linking, reading and persistence messages across calls; this class only
	 * adds to it and never clears it.
	 */
	public List<Mensagem> listaErros = new ArrayList<Mensagem>();
	/**
	 * Once true, incluir skips vincularRelacionais for every later record on this instance. It is
	 * set when the related-object map is null or empty, or in unload mode.
	 */
	private boolean semRelacional = false;
	protected EntityManager em;

	public EntityManager getEntityManager() {
		return em;
	}

	private final Class<T> clazzType;
	/**
	 * Opened on first use by connectJDBC and reused by the later JDBC calls on this instance.
	 */
	private Connection jdbcConnection = null;

	public Repository(EntityManager em, Class<T> clazz) {
		this.em = em;
		this.clazzType = clazz;
	}

	public Repository(Class<T> clazz) {
		this.em = new SicapFactory().getEntityManager();
		this.clazzType = clazz;
	}

	/**
	 * getReference may return a proxy without querying; under JPA an absent id surfaces as
	 * EntityNotFoundException when the proxy is first accessed.
	 */
	public T find(Integer id) throws ApplicationException {
		return em.getReference(clazzType, id);
	}

	public List<T> list() {
		// Uses the class's simple name as the JPQL entity name.
		String hql = "select e from " + clazzType.getSimpleName() + " e";
		return em.createQuery(hql).getResultList();
	}

	/**
	 * setMaxResults(1) avoids a non-unique-result error when several rows match. Any exception,
	 * including no row or a malformed query, yields null.
	 */
	public T buscar(String hql) throws ApplicationException {
		try {
			return (T) em.createQuery(hql).setMaxResults(1).getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same as buscar, but prints the stack trace for every failure except an empty result.
	 */
	public T find(String hql) throws Exception {
		try {
			return (T) em.createQuery(hql).setMaxResults(1).getSingleResult();
		} catch (NoResultException e) {
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * An empty list is returned on failure as well as on no rows, so callers cannot tell the two
	 * apart.
	 */
	public List<T> find(Query query) {
		try {
			return query.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<T>();

	}
	
	/**
	 * Returns the first row of a native query, or null when there is no row or the query fails.
	 */
	public Object findNative(String sql) throws Exception {
		try {
			return em.createNativeQuery(sql).setMaxResults(1).getSingleResult();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
			
	}

	public List<T> list(String hql) throws ApplicationException {
		return em.createQuery(hql).getResultList();
	}

	public List<T> listNative(String sql) throws ApplicationException {
		return em.createNativeQuery(sql).getResultList();
	}

	/**
	 * The filter is appended as-is as the where clause with alias o, e.g. "o.id = 5". Any
	 * exception, including no match, gives false.
	 */
	public boolean existeFilter(String filter) {
		Object result = null;
		try {
			result = em.createQuery("select o from " + clazzType.getSimpleName() + " o where " + filter)
					.setMaxResults(1).getSingleResult();
		} catch (Exception e) {
		}
		return (result != null);
	}

	/**
	 * The query is not limited to one row, so under JPA no row raises NoResultException and
	 * several rows raise NonUniqueResultException; both propagate to the caller.
	 */
	public boolean existe(String hql) throws ApplicationException {
		if (Validate.isNullOrEmpty(hql))
			return false;
		Object result = em.createQuery(hql).getSingleResult();
		return (result != null);
	}

	/**
	 * Builds a native query using SQL Server's TOP syntax, with the object's simple class name as
	 * the table and its SicapKey fields as the condition.
	 */
	public boolean existe(T object) throws ApplicationException {
		String hql = "Select top 1 1 from " + object.getClass().getSimpleName() + " where "
				+ getKeySqlParameterized(object);
		List<?> result = em.createNativeQuery(hql).getResultList();
		return (!result.isEmpty());
	}

	/**
	 * Reads the comma-separated key names from T's SicapKey annotation and uses each name
	 * unchanged as a column and a property. Example: keys "id,exercicio" with id "A1" and
	 * exercicio 2020 give "  id = 'A1' and  exercicio = 2020 and"; cutting the last three
	 * characters removes the final "and".
	 */
	public String getKeySqlParameterized(T object) {
		String sql = " ";
		SicapKey keys = clazzType.getAnnotation(SicapKey.class);
		if (!Validate.isNullOrEmpty(keys))
			for (String key : keys.keys().split(",")) {
				Object value = JayReflection.getObject(object, key);
				sql += " " + key + " = " + getAspas(value.getClass().getSimpleName())
						+ (JayReflection.getObject(object, key)) + getAspas(value.getClass().getSimpleName()) + " and";
			}
		return sql.substring(0, (sql.length() - 3));
	}

	/**
	 * Adds quotes only when the type name contains "string" or "date", e.g. String, Date or
	 * LocalDate; numeric values stay unquoted.
	 */
	public String getAspas(String tipo) {
		return ((tipo.toLowerCase().contains("string") || tipo.toLowerCase().contains("date")) ? "'" : "");
	}

	/**
	 * Returns the ids of arquivo's accounts that have no matching PlanoConta row, joined as "1.1,
	 * 2.3", or an empty string when all exist. arquivo must be a JPQL entity name.
	 */
	public String existeContaContabil(String arquivo, String idUnidadeGestora, int exercicio)
			throws ApplicationException {
		String hql = "select a.idContaContabil from " + arquivo
				+ " a where not exists (select 1 from PlanoConta b  where  b.idContaContabil = a.idContaContabil )";
		List<String> lista = em.createQuery(hql).getResultList();
		if (!Util.isEmpty(lista)) {
			return String.join(", ", lista);
		}
		return "";
	}

	/**
	 * The transaction is opened and committed here only in PORREGISTRO mode. In the other modes
	 * the executeUpdate relies on a transaction the caller has already opened.
	 */
	public T saveNative(UnidadeGestora t) throws ValidationException {
		if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORREGISTRO))
			em.getTransaction().begin();

		Query query = em.createNativeQuery("INSERT INTO UnidadeGestora (id, nome, poder, opcao, iddivisao)  VALUES(?,?,?,?,?)");
		query.setParameter(1, t.getId());
		query.setParameter(2, t.getNome());
		query.setParameter(3, t.getPoder());
		query.setParameter(4, t.getOpcao());
		query.setParameter(5, t.getIdDivisao());
		query.executeUpdate();

		if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORREGISTRO))
			em.getTransaction().commit();
		return (T) t;
	}

	public String getQueryIndex(T t) {
		for (Field field : t.getClass().getDeclaredFields()) {
		}

		return "";
	}

	/**
	 * Validation is skipped in unload mode or when RemessaContabil.validarDados is off. A
	 * ValidationException is thrown before any transaction begins.
	 */
	public T save(T t) throws ValidationException, ApplicationException {

		if (t.getClass().getSimpleName().contains("Empenho")) {

		}

		if (!SicapFactory.isModoDescarga() && RemessaContabil.validarDados) {
			Validation validator = this.getValidator(t);
			validator.validate(t);
		}

		if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORREGISTRO))
			em.getTransaction().begin();

		if (existe("")) {

			return t;
		}

		try {
			// merge returns a managed copy, and that copy is what this method returns.
			t = em.merge(t);
		} catch (RuntimeException e) {
			// The rollback happens only in per-record mode; in batch modes the exception
			// propagates and incluir(List) decides the outcome.
			if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORREGISTRO))
				em.getTransaction().rollback();
			throw e;
		}

		if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORREGISTRO))
			em.getTransaction().commit();
		return t;
	}

	/**
	 * Runs the raw native statement only in unload mode and does nothing otherwise. Under JPA,
	 * executeUpdate needs an active transaction from the caller.
	 */
	public void save(String sql) {
		if (SicapFactory.isModoDescarga()) {
			em.createNativeQuery(sql).executeUpdate();
		}
	}

	/**
	 * Under JPA the entity must be managed and a transaction must already be active.
	 */
	public void remove(T t) throws ApplicationException {
		em.remove(t);
	}

	/**
	 * Deletes every row of T in its own transaction, except in unload mode, where it does nothing.
	 */
	public void dropSchema() {
		if (!SicapFactory.isModoDescarga()) {
			em.getTransaction().begin();
			em.createQuery("DELETE FROM " + clazzType.getName() + " e ").executeUpdate();
			em.getTransaction().commit();
		}
	}

	/**
	 * Any active transaction is rolled back first, which discards its pending work. Errors are
	 * rolled back and printed, not thrown.
	 */
	public void dropSchema(String idUnidadeGestora, int exercicio, int remessa) {
		try {

			if (!em.getTransaction().isActive())
				em.getTransaction().begin();
			else {
				em.getTransaction().rollback();
				em.getTransaction().begin();
			}

			// Except for InfoRemessa and classes whose name contains "publicacao", the filter goes
			// through the infoRemessa association. Example for Empenho: "DELETE FROM Empenho where
			// infoRemessa.idUnidadeGestora = :idUnidadeGestora and infoRemessa.exercicio = 2020
			// and infoRemessa.remessa = 3".
			String tabela = (!clazzType.getSimpleName().toLowerCase().equalsIgnoreCase("inforemessa")
					&& !clazzType.getSimpleName().toLowerCase().contains("publicacao") ? "infoRemessa." : "");
			String sql = "DELETE FROM " + clazzType.getSimpleName() + " where " + tabela
					+ "idUnidadeGestora = :idUnidadeGestora" + " and " + tabela + "exercicio = " + exercicio + " and "
					+ tabela + "remessa = " + remessa;
			em.createQuery(sql).setParameter("idUnidadeGestora", idUnidadeGestora).executeUpdate();
			em.getTransaction().commit();

		} catch (Exception e) {
			em.getTransaction().rollback();
			e.printStackTrace();

		}
	}

	/**
	 * Same as the three-argument form, plus a condition on the entity's own status field, written
	 * as 1 for true and 0 for false.
	 */
	public void dropSchema(String idUnidadeGestora, int exercicio, int remessa, boolean status) {
		try {

			if (!em.getTransaction().isActive())
				em.getTransaction().begin();
			else {
				em.getTransaction().rollback();
				em.getTransaction().begin();
			}

			String tabela = (!clazzType.getSimpleName().toLowerCase().equalsIgnoreCase("inforemessa")
					&& !clazzType.getSimpleName().toLowerCase().contains("publicacao") ? "infoRemessa." : "");
			String sql = "DELETE FROM " + clazzType.getSimpleName() + " where " + tabela
					+ "idUnidadeGestora = :idUnidadeGestora" + " and " + tabela + "exercicio = " + exercicio + " and "
					+ tabela + "remessa = " + remessa + " and status =" + (status ? 1 : 0);
			em.createQuery(sql).setParameter("idUnidadeGestora", idUnidadeGestora).executeUpdate();
			em.getTransaction().commit();

		} catch (Exception e) {
			em.getTransaction().rollback();
			e.printStackTrace();

		}
	}

	/**
	 * Connects only when no connection exists yet, choosing the production or development URL from
	 * the application mode. Failures are logged to the queue log and jdbcConnection stays null, so
	 * a later call tries again.
	 */
	private void connectJDBC() {
		if (jdbcConnection == null) {
			try {
				Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			} catch (ClassNotFoundException e) {
				Envio.salvarLogFila("logFila", "erro metodo connectJDBC: " + e.getMessage());
			}

			String connectionUrl = (SicapFactory.modo() == SicapFactory.ModoAplicacao.DESCARGAPROD)
					? "jdbc:jtds:sqlserver://db-prod.example:1433/SicapContabilEstado"
					: "jdbc:jtds:sqlserver://db-dev.example:1433/SicapContabilEstado";
			Properties dbProps = new Properties();
			dbProps.put("databaseName", "sica_contabil_novo"); // Nome do banco
			dbProps.put("user", "user"); // Usuário banco
			dbProps.put("password", "PASSWORD_PLACEHOLDER");
			dbProps.put("selectMethod", "cursor");
			dbProps.put("lastUpdateCount", "true");

			try {
				jdbcConnection = DriverManager.getConnection(connectionUrl, dbProps);
			} catch (SQLException e) {
				Envio.salvarLogFila("logFila", "erro metodo connectJDBC: " + e.getMessage());
			}
		}
	}

	/**
	 * Runs a query and discards its results, opening the JDBC connection first if needed.
	 */
	public void execQuery(String sql) throws SQLException {
		connectJDBC();
		PreparedStatement ps = jdbcConnection.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		rs.close();
		ps.close();
	}

	/**
	 * Returns the number of affected rows, or 0 when preparing or executing fails. Errors are
	 * logged, not thrown.
	 */
	public int execDelete(String sql) {
		int qtd = 0;
		connectJDBC();
		PreparedStatement ps = null;

		try {
			ps = jdbcConnection.prepareStatement(sql);
		} catch (SQLException e) {
			Envio.salvarLogFila("logFila", "erro metodo execDelete on prepareStatement: " + e.getMessage());
		}

		try {
			qtd = ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			Envio.salvarLogFila("logFila", "erro metodo execDelete on executeUpdate: " + e.getMessage());
		}
		return qtd;
	}

	private int execDelete(String sql, String parametro) {
		int qtd = 0;
		connectJDBC();

		// try-with-resources closes the statement on every path. The single "?" is bound to
		// parametro.
		try (PreparedStatement ps = jdbcConnection.prepareStatement(sql)) {
			ps.setString(1, parametro);
			qtd = ps.executeUpdate();
		} catch (SQLException e) {
			Envio.salvarLogFila("logFila", "erro metodo execDelete on executeUpdate: " + e.getMessage());
		}
		return qtd;
	}

	/**
	 * In the two unload modes the delete goes through the JDBC connection, outside any JPA
	 * transaction; otherwise a native delete runs in its own JPA transaction. Returns the rows
	 * deleted, or 0 on failure.
	 */
	public int dropSchema(String chave) {
		int qtd = 0;

		if (SicapFactory.modo() == SicapFactory.ModoAplicacao.DESCARGAPROD
				|| SicapFactory.modo() == SicapFactory.ModoAplicacao.DESCARGADEV) {
			qtd = execDelete("delete from " + clazzType.getSimpleName() + " where chave = ? ", chave);
		} else {
			try {

				em.getTransaction().begin();
				String sql = "DELETE FROM " + clazzType.getSimpleName() + " where chave = ? ";

				qtd = em.createNativeQuery(sql).setParameter(1, chave).executeUpdate();

				em.getTransaction().commit();
			} catch (Exception e) {
				// The rollback is guarded because the failure may have happened while no
				// transaction was active.
				if (em.getTransaction().isActive())
					em.getTransaction().rollback();

				e.printStackTrace();
			}
		}

		return qtd;
	}

	/**
	 * Does nothing when no status label has been set.
	 */
	private void setAndamento(StringBuffer sb) {
		if (status != null) {
			status.setText(sb.toString());
		}
	}

	/**
	 * Sets the bar's maximum to the list size and its value to i. With objetosXml 120 and i 5 the
	 * text reads "Salvando Empenho- 120/5".
	 */
	private void contar(List list, int i) {
		int qtd = list.size();
		getJProgressBar().setMaximum(qtd);
		getJProgressBar().setValue(i);

		StringBuffer msg = new StringBuffer();
		msg.append("Salvando ");
		msg.append(clazzType.getSimpleName());
		msg.append("- ");
		msg.append(objetosXml);
		msg.append("/");
		msg.append(i);

		setAndamento(msg);
	}

	public T getRelacional(String id) {
		return list.get(id);
	}

	/**
	 * Links related objects for the current entity using the relationship names in T's SicapKey
	 * annotation. For a name such as "Credor" it reads idCredor, looks it up in
	 * relacionais.get("Credor") (which must be a HashMap keyed by id), falls back to a database
	 * lookup, and sets the field named Credor. When T has no annotation it returns without setting
	 * semRelacional.
	 */
	public void vincularRelacionais(HashMap<String, Object> relacionais) throws Exception {

		if (Validate.isNull(relacionais) || relacionais.isEmpty()) {
			semRelacional = true;
			return;
		}

		if (!SicapFactory.isModoDescarga()) {
			SicapKey keys = clazzType.getAnnotation(SicapKey.class);
			if (keys == null)
				return;

			for (String key : keys.relationship()) {
				Object idKey = JayReflection.getObject(entity, "id" + key);

				if (idKey != null) {

					// The inner map is searched with the id value itself, so its keys must be
					// equal to it by equals(); a String id will not match an Integer key.
					Object objSet = (relacionais.get(key) != null ? ((HashMap) relacionais.get(key)).get(idKey) : null);

					if (objSet == null) {
						objSet = buscarRelacional(key, idKey.toString());
						// An unresolved link adds an error and moves on to the next relationship;
						// the entity is still saved afterwards.
						if (objSet == null) {
							listaErros.add(new Mensagem(clazzType.getSimpleName(), Mensagem.Tipo.ERRO, "Não foi encontrado o "
									+ key + " (id" + key + " = " + idKey + ") no arquivo relacional correspondente!"));
							continue;
						}
						JayReflection.setObject(entity, key, objSet);
					} else {
						JayReflection.setObject(entity, key, objSet);
					}
				}
			}
		} else {
			semRelacional = true;
		}
	}

	/**
	 * Builds the lookup query with Envio from remessaAtual's managing unit. find(String) already
	 * returns null on no result, so the catch here mainly covers failures while building the
	 * query, such as remessaAtual still being null before lerXML.
	 */
	public T buscarRelacional(String arquivo, String idArquivo) {
		try {
			return find(Envio.hqlObjetorelacional(arquivo, idArquivo, remessaAtual.getIdUnidadeGestora(),
					remessaAtual));
		} catch (NoResultException e) {
			return null;
		} catch (Exception e) {
			listaErros
					.add(new Mensagem(this.getEntity(), Mensagem.Tipo.ERRO, "Erro ao vincular arquivo relacional!"));
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Never throws. It returns the saved managed copy, or null after adding the failure to
	 * listaErros. A ValidationException that carries a message list has its messages merged into
	 * listaErros.
	 */
	public T incluir(T dEntity, HashMap<String, Object> relacionais) {
		try {
			this.setEntity(dEntity);

			if (!semRelacional) {
				vincularRelacionais(relacionais);
			}
			this.setEntity(save(entity));
		} catch (ValidationException e) {
			if (e.getListMessages().size() > 0) {
				Mensagem.reconstruirListaMensagens(listaErros, e.getListMessages());
			} else {
				listaErros.add(
						new Mensagem(RemessaContabil.arquivoAtual, Mensagem.ERRO, e.getMessage()));
			}
			e.printStackTrace();
			this.setEntity(null);
		} catch (ApplicationException e) {
			listaErros.add(
					new Mensagem(RemessaContabil.arquivoAtual, Mensagem.ERRO, e.getMessage()));
			this.setEntity(null);

		} catch (Exception e) {
			this.setEntity(null);
			e.printStackTrace();
			listaErros.add(
					new Mensagem(RemessaContabil.arquivoAtual, Mensagem.ERRO, e.getMessage()));
		}

		return (this.getEntity());
	}

	/**
	 * Replaces each element of the caller's list in place with its saved copy and then removes the
	 * failed (null) entries. In PORLOTE mode the whole loop runs in one transaction; in PORREMESSA
	 * it only flushes and leaves the commit to the caller.
	 */
	public List<T> incluir(List<T> list, HashMap<String, Object> relacionais) throws ValidationException {
		
		Envio.salvarLogFila("logFila", "   |" + clazzType.getSimpleName() + " List:" + list.size());

		int i = 0;
		Cronometro cron = new Cronometro();
		cron.start();

		try {

			if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORLOTE))
				em.getTransaction().begin();

			for (int j = 0; j < list.size(); j++) {
				list.set(j, incluir(list.get(j), relacionais));

				// Progress is shown only when a bar is set and the app is not in unload mode.
				if (getJProgressBar() != null && !SicapFactory.isModoDescarga()) {
					i++;
					contar(list, i);
				}
			}
			list.removeIf(o -> o == null);

			if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORREMESSA))
				em.flush();

			if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORLOTE))
				em.getTransaction().commit();

		} catch (Exception e) {

			// A batch failure rolls back only in PORLOTE mode. It is reported as a message, not
			// thrown, and the count check below still runs.
			if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORLOTE)
					&& em.getTransaction().isActive())
				em.getTransaction().rollback();

			Envio.salvarLogFila("logFila",
					"    -->" + clazzType.getSimpleName() + " ERRO INS LIST " + e.getMessage());
			listaErros.add(new Mensagem(clazzType.getSimpleName().replace("Manager", "") + ".xml", Mensagem.ERRO,
					"Classe Manager error : " + e.getMessage()));
			e.printStackTrace();
		}

		if (clazzType.getSimpleName().equals("MovimentoContabil")) {
			System.out.println("parar");
		}

		cron.stop();
		Envio.salvarLogFila("logFila", "    -->Tempo " + cron.toString());
		
		 // The count check runs only when something was saved and a remittance was read. In unload
		 // mode it is skipped for MovimentoContabil and for exercise 2013; outside unload mode it
		 // always runs.
		 if (list != null && list.size() > 0 && remessaAtual != null) {
			int contador = 0;
	
			try {
				contador = this.contador(list.get(0), remessaAtual);
			} catch (Exception e) {
				listaErros.add(new Mensagem(clazzType.getSimpleName().replace("Manager", "") + ".xml", Mensagem.ERRO,
						"Classe Manager error : " + e.getMessage()));
			}
			
			Envio.salvarLogFila("logFila",	"    --->" + clazzType.getSimpleName() + " Registros DB:" + contador + " Xml:" + objetosXml + " " + RemessaContabil.getMemoria());
	
			if (SicapFactory.isModoDescarga()
					&& !clazzType.getSimpleName().trim().equalsIgnoreCase("movimentoContabil")
					&& remessaAtual.getExercicio() != 2013)
				validaXMLPersistidos(contador, list);
	
			if (!SicapFactory.isModoDescarga()) {
				validaXMLPersistidos(contador, list);
			}
		 }

		return list;
	}

	/**
	 * Delegates with no related-object map.
	 */
	public T incluir(T dEntity) {
		return (this.incluir(dEntity, null));
	}

	public List<T> incluir(List<T> list) throws ValidationException {
		return (this.incluir(list, null));
	}

	/**
	 * Reports only when the database count is positive and lower than the read count, e.g. 100
	 * read and 98 stored. A count of -1 (query failed) or 0 is never reported.
	 */
	private void validaXMLPersistidos(int contador, List<T> list) throws ValidationException {
		if (contador > 0 && objetosXml > contador) {
			Envio.salvarLogFila("logFila", "Ins error DB:" + contador + " Xml:" + objetosXml);
			this.getValidator(list.get(0));
			Mensagem mensagem = Validation.validate(objetosXml, contador, clazzType.getSimpleName(),
					remessaAtual.getRemessa());

			if (SicapFactory.isModoDebug()) {
				System.out.println("Falha Ins->xml " + list.get(0).getClass().getSimpleName() + ":" + objetosXml + "=>DB:"
						+ contador + " remessa:" + remessaAtual.getRemessa());
			}

			if (mensagem != null)
				listaErros.add(mensagem);
		}
	}

	public T vincular(String id) {
		return list.get(id);
	}

	/**
	 * Uses a new EntityManager from SicapFactory to count rows in the item's table whose chave
	 * matches the remittance's chave. Returns -1 when the query fails or gives no value.
	 */
	public int contador(T item, InfoRemessa remessa) throws Exception {
		Repository<T> repository = new Repository<T>(new SicapFactory().getEntityManager(), clazzType);
		Object resultado = null;
		try {
			resultado = repository.getEntityManager()
					.createNativeQuery("Select count(1) from " + item.getClass().getSimpleName()
							+ " o inner join inforemessa i on i.chave = o.chave where i.chave = ?")
					.setParameter(1, remessa.getChave()).setMaxResults(1).getSingleResult();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (resultado != null)
			return Integer.parseInt(resultado.toString());
		
		return -1;
	}

	public T getEntity() {
		return entity;
	}

	public void setEntity(T entity) {
		this.entity = entity;
	}

	/**
	 * Reads, stamps and then persists the file's objects through incluir, so reading also saves
	 * them. Returns the same list, by then with failed records removed. A null remessa throws
	 * before anything is read.
	 */
	public List<T> lerXML(String caminho, InfoRemessa remessa, HashMap<String, Object> relacionais)
			throws ValidationException {
		objetosXml = 0;
		String classe = clazzType.getSimpleName();

		List<T> retorno = new ArrayList<T>();
		T objeto = null;

		if (remessa == null) {
			throw new ValidationException("A remessa informada não foi encontrada durante a leitura do XML.");
		} else {
			remessaAtual = remessa;
		}

		XStream xstream = new XStream(new StaxDriver());
		// NO_REFERENCES makes XStream neither write nor resolve reference attributes between
		// objects.
		xstream.setMode(XStream.NO_REFERENCES);
		String[] formatosData = { "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy" };
		// java.util.Date fields accept "dd/MM/yyyy HH:mm:ss" or "dd/MM/yyyy". The second converter
		// applies only to java.sql.Date, adds "yyyy-MM-dd" and wraps the parsed time in a
		// java.sql.Date.
		xstream.registerConverter(new DateConverter("dd/MM/yyyy HH:mm:ss", formatosData));
		xstream.registerConverter(new DateConverter("yyyy-MM-dd", formatosData, TimeZone.getDefault()) {
			public boolean canConvert(Class type) {
				return type == java.sql.Date.class;
			}

			public Object fromString(String data) {
				return new java.sql.Date(((java.util.Date) super.fromString(data)).getTime());
			}
		});
		// Maps the XML element named after T's simple class name to T.
		xstream.alias(clazzType.getSimpleName(), clazzType);
		// Segurança das Classes que podem ser desserializadas
		XStream.setupDefaultSecurity(xstream);
		// T is added to the types allowed beyond XStream's default permissions.
		xstream.allowTypes(new Class[] { clazzType });
		File arquivo = null;
		

		// A path ending in "//" gets the file name appended directly, and a ".xml" path is used as
		// given. Any other path is joined with Util.barra, e.g. "dados" and arquivoAtual "Empenho"
		// give "dados" + barra + "Empenho.xml".
		if (caminho.endsWith("//")) {
			arquivo = new File(caminho + RemessaContabil.arquivoAtual + ".xml");
		} else if (caminho.endsWith(".xml")) {
			arquivo = new File(caminho);
		} else {
			arquivo = new File(caminho + Util.barra + RemessaContabil.arquivoAtual + ".xml");
		}

		// A missing file is only a warning. The empty list returns without calling incluir, so no
		// count check runs.
		if (!arquivo.exists()) {
			listaErros.add(new Mensagem(RemessaContabil.arquivoAtual, Mensagem.Tipo.AVISO,
					"Não foi encontrado o arquivo " + RemessaContabil.arquivoAtual
							+ ".xml. Verifique se não deveria existir informações deste arquivo antes de prosseguir!"));
			return new ArrayList<>();
		} else {
			ObjectInputStream entrada = null;
			FileInputStream arquivoXML = null;
			Reader reader = null;

			try {
				arquivoXML = new FileInputStream(arquivo);

				// The file is decoded as ISO-8859-1.
				reader = new InputStreamReader(arquivoXML, "ISO-8859-1");
				entrada = xstream.createObjectInputStream(reader);

				StringBuffer msg = null;
				// XStream's object stream signals the end by throwing EOFException, which is
				// caught below as the normal end; the null test stops only on an explicit null
				// element.
				while ((objeto = (T) entrada.readObject()) != null) {

					if (clazzType.getSimpleName().equalsIgnoreCase("RubricaDespesa")) {
					}

					// InfoRemessa records receive the remittance's chave; every other type
					// receives the remittance object itself in its infoRemessa field.
					if (remessa != null)
						if (!clazzType.getSimpleName().equalsIgnoreCase("InfoRemessa"))
							JayReflection.setObject(objeto, "infoRemessa", remessa);// seta InfoRemessa global ao objeto
						else
							JayReflection.setObject(objeto, "chave", remessa.getChave());

					retorno.add(objeto);
					objetosXml++;

					if (status != null) {
						msg = new StringBuffer();
						msg.append("Lendo ");
						msg.append(classe);
						msg.append(", ");
						msg.append(objetosXml);
						msg.append(" encontrados...");
						setAndamento(msg);
						msg = null;
					}
				}
				// These closes run only if the loop ends without an exception. On the EOFException
				// path, closing is left to entrada.close below.
				if (reader != null) {
					reader.close();
					reader = null;
				}

				if (arquivoXML != null) {
					arquivoXML.close();
					arquivoXML = null;
				}

			} catch (EOFException e) {
				// fim do arquivo; o fluxo é fechado abaixo
			} catch (Exception e) {
				e.printStackTrace();
				// The message names the file after the class's simple name with "Repository"
				// removed.
				listaErros.add(new Mensagem(clazzType.getSimpleName().replace("Repository", "") + ".xml", Mensagem.ERRO,
						e.getMessage()));
			}

			try {
				if (entrada != null) {
					entrada.close();
					entrada = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				entrada = null;
			}
		}

		objeto = null;
		arquivo = null;
		xstream = null;

		incluir(retorno, relacionais);
		return (retorno);
	}

	/**
	 * Returns the accounts whose funding source is not found, followed by a final "true" or
	 * "false" telling whether all were found. Example: contas [A, B] with B missing gives [B,
	 * "false"]. Returns null when a check raises ApplicationException.
	 */
	public List<String> existeFonteRecurso(T entity, InfoRemessa remessa, List<String> contas) {
		Repository<T> repository = new Repository<T>(new SicapFactory().getEntityManager(), clazzType);

		try {
			List<String> contasNaoEncontradas = new ArrayList<String>();
			boolean validacao = true;
			for (String conta : contas) {
				String hql = Envio.hqlValidacaoExisteFonteRecurso(entity.getClass().getSimpleName(), remessa, conta);
				if (!repository.existe(hql)) {
					validacao = false;
					contasNaoEncontradas.add(conta);
				}
			}
			contasNaoEncontradas.add(String.valueOf(validacao));
			repository = null;
			return contasNaoEncontradas;
		} catch (ApplicationException e) {
			listaErros.add(new Mensagem(clazzType.getSimpleName() + ".xml", Mensagem.ERRO, e.getMessage()));
		}

		return null;
	}

	/**
	 * Runs the query built by Envio on a separate EntityManager. Returns null, with a message
	 * added, on any failure.
	 */
	public List<T> list(String tabela, InfoRemessa remessa, String filtro) {
		Repository<T> repository = new Repository<T>(new SicapFactory().getEntityManager(), clazzType);

		String hql = Envio.hqlObjetorelacional(tabela, remessa, filtro);
		try {
			return repository.list(hql);
		} catch (ApplicationException e) {
			e.printStackTrace();
			listaErros.add(new Mensagem(clazzType.getSimpleName() + ".xml", Mensagem.ERRO, e.getMessage()));
		} catch (Exception e) {
			e.printStackTrace();
			listaErros.add(new Mensagem(clazzType.getSimpleName() + ".xml", Mensagem.ERRO, e.getMessage()));
		}
		return null;
	}

	public JProgressBar getJProgressBar() {
		return jProgressBar;
	}

	public void setJProgressBar(JProgressBar progressBar) {
		this.jProgressBar = progressBar;
	}

	public JLabel getStatus() {
		return status;
	}

	public void setStatus(JLabel status) {
		this.status = status;
	}

	public InfoRemessa getInfoRemessaAtual() {
		return this.remessaAtual;
	}

	/**
	 * Finds the validator by naming convention: every "model" in T's fully qualified name becomes
	 * "validation" and "Validation" is appended, e.g. br.gov.to.tce.model.relacional.Empenho
	 * becomes br.gov.to.tce.validation.relacional.EmpenhoValidation. Only a missing class also
	 * records a message in listaErros.
	 */
	public Validation getValidator(T t) throws ValidationException {
		try {
			return (Validation) JayReflection
					.getNewInstance(t.getClass().getName().replace("model", "validation") + "Validation");
		} catch (ClassNotFoundException e) {
			Mensagem m = new Mensagem(t.getClass().getSimpleName(), Mensagem.ERRO,
					"Não foi encontrada classe de validação para " + t.getClass().getSimpleName());
			this.listaErros.add(m);
			throw new ValidationException(m);
		} catch (InstantiationException e) {
			throw new ValidationException(
					new Mensagem(t.getClass().getSimpleName(), Mensagem.ERRO, "Erro ao validar (InstantiationException)."));
		} catch (IllegalAccessException e) {
			throw new ValidationException(
					new Mensagem(t.getClass().getSimpleName(), Mensagem.ERRO, "Erro ao validar (IllegalAccessException)."));
		} catch (Exception e) {
			throw new ValidationException(
					new Mensagem(t.getClass().getSimpleName(), Mensagem.ERRO, "Erro ao validar (Exception Generica)."));
		}
	}

	/**
	 * Wraps JPA and EclipseLink query errors in an ApplicationException whose message has its line
	 * breaks removed by Util.removeEnters.
	 */
	public List<Object> findSQL(Query query) throws ApplicationException {
		try {
			return query.getResultList();
		} catch (IllegalStateException | DatabaseException | IllegalArgumentException | PersistenceException e) {
			throw new ApplicationException(Util.removeEnters(e.getMessage()));
		}
	}
	
	/**
	 * NoResultException and NonUniqueResultException are PersistenceExceptions, so no row or
	 * several rows also become an ApplicationException here.
	 */
	public Object findSingleResult(Query query) throws ApplicationException {
		try {
			return query.getSingleResult();
		} catch (IllegalStateException | DatabaseException | IllegalArgumentException | PersistenceException e) {
				throw new ApplicationException(Util.removeEnters(e.getMessage()));
		}
	}

}
